package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Shows the message of an unsuccessful delete request, posted through the list view's handler.
 */
final class CommentListDeleteFailureRunnable
        implements Runnable {
    private CommentListDeleteRunnable parent;
    private ApiResult result;

    CommentListDeleteFailureRunnable(CommentListDeleteRunnable paramCommentLikeRunnable, ApiResult paramApiResult) {
        this.parent = paramCommentLikeRunnable;
        this.result = paramApiResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(parent.parent.adapter.view, parent.parent.adapter.activity, result.message);
    }
}
