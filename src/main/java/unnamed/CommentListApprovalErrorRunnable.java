package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Only dismisses the progress dialog. No message is shown for the exception.
 */
final class CommentListApprovalErrorRunnable
        implements Runnable {
    private CommentListApprovalRunnable parent;

    CommentListApprovalErrorRunnable(CommentListApprovalRunnable paramReportRunnable) {
        this.parent = paramReportRunnable;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.view).dismiss();
    }
}
