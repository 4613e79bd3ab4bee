/*
 * Runs on the page handler after a failed post, passing the page's activity and the status message
 * of the failed post to showMessage.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Posted when a comment post fails, to show the server's message. It changes no data.
 */
final class WeShopDetailCommentErrorRunnable implements Runnable {
    /**
     * Kept so the page view can be reached through the task's send listener.
     */
    private WeShopDetailCommentPostTask task;
    private SubmitResult result;

    WeShopDetailCommentErrorRunnable(WeShopDetailCommentPostTask task, SubmitResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.task.owner.view, WeShopDetailPageView.getActivity(this.task.owner.view), this.result.status.message);
    }
}
