package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * We have failed to load comments from server; close the progress dialog.
 */
final class CommentListLoadFailureTask implements Runnable {

    private CommentListLoader loader;

    CommentListLoadFailureTask(final CommentListLoader loader) {
        this.loader = loader;
    }

    /**
     * Only dismisses the dialog; the comment list and toggle image keep their previous state.
     */
    @Override
    public final void run() {
        // Hide dialog
        WeShopCommentListView.getProgressDialog(this.loader.commentListView)
                .dismiss();
    }

}
