/*
 * Holds the delete runnable, to reach the adapter's view and activity through its listener, and
 * the failed ApiResult, whose message the comment list view's showMessage presents.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Shows the message of an unsuccessful delete request, posted through the list view's handler.
 */
final class CommentListDeleteFailureRunnable
        implements Runnable {
    private CommentListDeleteRunnable request;
    private ApiResult result;

    CommentListDeleteFailureRunnable(CommentListDeleteRunnable request, ApiResult result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(request.listener.adapter.view, request.listener.adapter.activity, result.message);
    }
}
