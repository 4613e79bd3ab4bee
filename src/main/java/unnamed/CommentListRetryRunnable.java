package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

public final class CommentListRetryRunnable implements Runnable {

    private WeShopCommentListView commentListView;

    public CommentListRetryRunnable(final WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        // Runs the same static load as the reload runnable, for the view given at construction.
        WeShopCommentListView.loadComments(this.commentListView);
    }

}
