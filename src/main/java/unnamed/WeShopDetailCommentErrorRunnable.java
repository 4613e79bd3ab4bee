package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Posted when a comment post fails, to show the server's message. It changes no data.
 */
final class WeShopDetailCommentErrorRunnable implements Runnable {
    private WeShopDetailCommentPostTask holder;
    private SubmitResult data;

    WeShopDetailCommentErrorRunnable(WeShopDetailCommentPostTask paramItemLoadTask, SubmitResult paramSubmitResult) {
        this.holder = paramItemLoadTask;
        this.data = paramSubmitResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.holder.owner.view, WeShopDetailPageView.getActivity(this.holder.owner.view), this.data.status.message);
    }
}
