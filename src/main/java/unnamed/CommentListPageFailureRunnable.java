/*
 * Reads the status from the comment page stored on loader.view rather than from a value passed in,
 * so that page must be set before this runs on the UI thread.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Shows the status message of a comment page that came back unsuccessful.
 */
final class CommentListPageFailureRunnable
        implements Runnable {
    private LoadCommentsRunnable loader;

    CommentListPageFailureRunnable(LoadCommentsRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(loader.view, WeShopCommentListView.getActivity(loader.view), WeShopCommentListView.getCommentPage(loader.view).status.message);
    }
}
