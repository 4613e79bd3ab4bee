package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Posted to show the status message carried by the detail result. It changes no data.
 */
final class UpdateDetailRunnable implements Runnable {
    private ItemLoadTask holder;
    private SubmitResult data;

    UpdateDetailRunnable(ItemLoadTask paramItemLoadTask, SubmitResult paramSubmitResult) {
        this.holder = paramItemLoadTask;
        this.data = paramSubmitResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.holder.owner.view, WeShopDetailPageView.getActivity(this.holder.owner.view), this.data.status.message);
    }
}
