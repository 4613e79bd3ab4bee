/*
 * Fetches one page of comments, 20 per page, for the current page index and stores it on the
 * comment list view. On a successful response it copies back the server's page index and page
 * count, marks whether this is the last page and calls updateList. On a failed status or an
 * exception it posts a failure or error runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopCommentListView;

public final class LoadCommentsRunnable
        implements Runnable {
    final WeShopCommentListView view;

    public LoadCommentsRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Set before the request. The exception path below clears it again.
        WeShopCommentListView.setLoading(view, true);
        try {
            // Type 222 has its own branch, with the same request as the other types
            if (WeShopCommentListView.getActionItem(view).actionType == 222) {
                WeShopCommentListView.setCommentPage(view, ApiClient.getItemComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getCurrentPage(view), 20));
            } else {
                WeShopCommentListView.setCommentPage(view, ApiClient.getItemComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getCurrentPage(view), 20));
            }
            if (!WeShopCommentListView.getCommentPage(view).status.success) {
                WeShopCommentListView.getHandler(view).post(new CommentListPageFailureRunnable(this));
            } else {
                // The page index comes from the response rather than from the requested value, so
                // the server decides which page is current.
                WeShopCommentListView.setCurrentPage(view, WeShopCommentListView.getCommentPage(view).paging.pageIndex);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentPage(view).paging.pageCount);
                // Example: pageIndex 3 with pageCount 3 marks the last page, while pageIndex 2 of
                // 3 does not.
                if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getPageCount(view)) {
                    WeShopCommentListView.getListView(view).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(view).lastPage = false;
                }
                WeShopCommentListView.updateList(view);
            }
        } catch (Exception e) {
            // The flag is cleared directly on this path, since updateList is not reached.
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getHandler(view).post(new ShowErrorRunnable(this, e));
        }
    }
}
