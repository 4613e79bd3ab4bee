package unnamed;

import cn.zhui.client1821936.view.WeShopFriendDynamicView;

/**
 * Loads the first page of friend dynamics, 20 per page, for a refresh.
 */
public final class FriendDynamicLoadTask implements Runnable {
    final WeShopFriendDynamicView view;

    public FriendDynamicLoadTask(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FriendDynamicPage page = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
            if (page.status.success) {
                WeShopFriendDynamicView.setPageIndex(view, page.pageInfo.pageIndex);
                WeShopFriendDynamicView.setPageCount(view, page.pageInfo.pageCount);

                // lastPage is true only when the server's page index equals its page count.
                if (WeShopFriendDynamicView.getPageIndex(view) == WeShopFriendDynamicView.getPageCount(view)) {
                    WeShopFriendDynamicView.getListView(view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getListView(view).lastPage = false;
                }

                // The list is applied 2000 ms later on the handler. A failure only ends the loading.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicApplyRunnable(this, page), 2000L);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicFinishLoadingRunnable(view));

    }
}
