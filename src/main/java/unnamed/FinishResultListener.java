/*
 * Key callback tied to one finish view. It asks that view for its activity on each back press
 * instead of keeping the activity, so the result goes to whatever activity the view reports at
 * that moment.
 */
package unnamed;

import android.view.KeyEvent;

import cn.zhui.client1821936.view.WeShopFinishView;

/**
 * The back key sets activity result 1; other keys change nothing.
 */
public final class FinishResultListener implements KeyCallback {
    private WeShopFinishView view;

    public FinishResultListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onKeyDown(int keyCode) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
