package unnamed;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

/**
 * Only result type 4 sets activity result 60235. Other types are ignored.
 */
public final class MessageResultListener implements ResultCallback {
    private WeShopMessageHistroyListView view;

    public MessageResultListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int type) {
        if(type == 4) {
            WeShopMessageHistroyListView.getActivity(this.view).setResult(60235);
        }
    }
}
