/*
 * Background job that fetches the next page of friend dynamics, 20 per page. It updates the page
 * index, the page count and the list view's lastPage flag, drops empty type 4 entries, and hands
 * the page to FriendDynamicAppendRunnable on the view's handler 2000 ms later. A non-success
 * status or an exception steps the page index back by one and ends loading at once.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopFriendDynamicView;

public final class FriendDynamicMoreTask implements Runnable {
    final WeShopFriendDynamicView view;

    public FriendDynamicMoreTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The view's stored page index is sent as the requested page number.
            FriendDynamicPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getPageIndex(view), 20);
            if (page.status.success) {
                WeShopFriendDynamicView.setPageIndex(view, page.pageInfo.pageIndex);
                WeShopFriendDynamicView.setPageCount(view, page.pageInfo.pageCount);

                // For example, index 3 of count 3 marks the last page, and index 2 of count 3 does
                // not.
                if (WeShopFriendDynamicView.getPageIndex(view) == WeShopFriendDynamicView.getPageCount(view)) {
                    WeShopFriendDynamicView.getListView(view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getListView(view).lastPage = false;
                }

                // Drop type 4 entries that have no content
                int i = 0;
                // Removing at i and then decrementing i keeps the loop on the element that shifted
                // down. For [empty type 4, A], index 0 is removed, i goes to -1 and then 0, so A
                // is checked next.
                while(i < page.dynamics.size()) {
                    if(page.dynamics.get(i).type == 4 && page.dynamics.get(i).post == null) {
                        page.dynamics.remove(i);
                        --i;
                    }

                    ++i;
                }

                // Posted only on success. Failures and exceptions end the loading, and the same
                // page is asked again at the next scroll to the end.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicAppendRunnable(this, page), 2000L);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The index comes down by one only on this failure path.
        WeShopFriendDynamicView.setPageIndex(view, WeShopFriendDynamicView.getPageIndex(view) - 1);
        WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicFinishLoadingRunnable(view));

    }
}
