package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

/**
 * Shows the message of the exception from a failed comment load. getMessage can be null.
 */
final class ShowErrorRunnable
        implements Runnable {
    private LoadCommentsRunnable parent;
    private Exception error;

    ShowErrorRunnable(LoadCommentsRunnable paramLoadCommentsRunnable, Exception paramException) {
        this.parent = paramLoadCommentsRunnable;
        this.error = paramException;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(parent.view, WeShopCommentListView.getActivity(parent.view), error.getMessage());
    }
}
