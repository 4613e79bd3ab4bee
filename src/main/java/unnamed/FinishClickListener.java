/*
 * Confirm callback that sets result code 1 on the activity it gets from the held finish view.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopFinishView;

public final class FinishClickListener implements ClickCallback {
    private WeShopFinishView view;

    public FinishClickListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onConfirm() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
