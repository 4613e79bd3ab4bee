/*
 * Key callback tied to a message history view. setResult only records the code for the activity's
 * caller and does not close the activity.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

/**
 * Only the back key sets activity result 60235. Other keys are ignored.
 */
public final class MessageResultListener implements KeyCallback {
    private WeShopMessageHistroyListView view;

    public MessageResultListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
        }
    }
}
