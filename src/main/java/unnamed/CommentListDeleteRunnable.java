/*
 * Body of the delete thread: ApiClient.deleteComment runs here, off the UI thread, and every
 * outcome is posted to the comment list view's handler so the view is touched only there.
 * FadeOutRunnable gets this runnable, and through it the listener's comment and position.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Deletes the clicked comment by commentId. A failed status shows the server message and success
 * starts the row fade-out. An exception shows that the operation failed.
 */
final class CommentListDeleteRunnable
        implements Runnable {
    final CommentListDeleteClickListener listener;

    CommentListDeleteRunnable(CommentListDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            // A result without success is not an exception, so it takes the status-message path
            // rather than the catch block.
            ApiResult result = ApiClient.deleteComment(listener.adapter.activity, listener.comment.commentId);
            if (!result.success) {
                WeShopCommentListView.getHandler(listener.adapter.view).post(new CommentListDeleteFailureRunnable(this, result));
                return;
            }
            WeShopCommentListView.getHandler(listener.adapter.view).post(new FadeOutRunnable(this));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(listener.adapter.view).post(new Runnable() {
                public void run() {
                    WeShopCommentListView.showMessage(listener.adapter.view, listener.adapter.activity, listener.adapter.activity.getString(R.string.MsgOperationFailed));
                }
            });
        }
    }
}
