/*
 * Wraps WeShopCommentListView.loadComments in a Runnable, so a comment reload can be posted to a
 * handler or run on a thread.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

public final class CommentListReloadRunnable implements Runnable {

    private WeShopCommentListView commentListView;

    public CommentListReloadRunnable(final WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        WeShopCommentListView.loadComments(this.commentListView);
    }
}
