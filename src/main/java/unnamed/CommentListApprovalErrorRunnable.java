/*
 * Posted by CommentListApprovalRunnable after an exception; it reaches the comment list view
 * through request.listener.adapter, and the comment's count and label stay as they were.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Only dismisses the progress dialog. No message is shown for the exception.
 */
final class CommentListApprovalErrorRunnable
        implements Runnable {
    private CommentListApprovalRunnable request;

    CommentListApprovalErrorRunnable(CommentListApprovalRunnable request) {
        this.request = request;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(request.listener.adapter.view).dismiss();
    }
}
