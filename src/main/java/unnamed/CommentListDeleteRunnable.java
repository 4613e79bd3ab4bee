package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Deletes the clicked comment by commentId. A failed status shows the server message and success
 * starts the row fade-out. An exception shows that the operation failed.
 */
final class CommentListDeleteRunnable
        implements Runnable {
    final CommentListDeleteClickListener parent;

    CommentListDeleteRunnable(CommentListDeleteClickListener paramCommentLikeClickListener) {
        this.parent = paramCommentLikeClickListener;
    }

    @Override
    public final void run() {
        try {
            ApiResult localApiResult = ApiClient.deleteComment(parent.adapter.activity, parent.comment.commentId);
            if (!localApiResult.success) {
                WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentListDeleteFailureRunnable(this, localApiResult));
                return;
            }
            WeShopCommentListView.getHandler(parent.adapter.view).post(new FadeOutRunnable(this));
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.view).post(new Runnable() {
                public void run() {
                    WeShopCommentListView.showMessage(parent.adapter.view, parent.adapter.activity, parent.adapter.activity.getString(R.string.MsgOperationFailed));
                }
            });
        }
    }
}
