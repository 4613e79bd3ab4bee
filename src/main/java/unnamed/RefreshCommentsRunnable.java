/*
 * Reloads page 1 of the view's comments, 20 per page, and on success replaces the shown comments
 * with it through updateList.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

public final class RefreshCommentsRunnable
        implements Runnable {
    private WeShopCommentListView view;

    public RefreshCommentsRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            CommentPage page = ApiClient.getItemComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
            // The old list is cleared only after a successful response, so a failed refresh keeps
            // the current rows. The current page index and the loading flag are left unchanged.
            if (page.status.success) {
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setCommentPage(view, page);
                WeShopCommentListView.updateList(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
