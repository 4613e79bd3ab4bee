package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Shows the status message of a comment page that came back unsuccessful.
 */
final class ShowCommentsRunnable
        implements Runnable {
    private LoadCommentsRunnable parent;

    ShowCommentsRunnable(LoadCommentsRunnable paramLoadCommentsRunnable) {
        this.parent = paramLoadCommentsRunnable;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(parent.view, WeShopCommentListView.getActivity(parent.view), WeShopCommentListView.getCommentPage(parent.view).status.message);
    }
}
