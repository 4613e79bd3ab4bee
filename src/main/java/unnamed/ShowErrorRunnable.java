/*
 * Shows the message of an exception caught by LoadCommentsRunnable through the comment list view's
 * showMessage, using the loader's view and that view's activity.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

final class ShowErrorRunnable
        implements Runnable {
    private LoadCommentsRunnable loader;
    private Exception error;

    ShowErrorRunnable(LoadCommentsRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(loader.view, WeShopCommentListView.getActivity(loader.view), error.getMessage());
    }
}
