package unnamed;

import cn.zhui.client1821936.view.WeShopFinishView;

/**
 * Result type 4 sets activity result 1; other types change nothing.
 */
public final class FinishResultListener implements ResultCallback {
    private WeShopFinishView view;

    public FinishResultListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int type) {
        if(type == 4) {
            WeShopFinishView.getActivity(this.view).setResult(1);
        }
    }
}
