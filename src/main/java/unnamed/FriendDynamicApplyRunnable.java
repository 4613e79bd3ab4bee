/*
 * Handler step of a first-page load. It replaces the view's dynamics with the fetched page, points
 * the adapter at them, refreshes it and ends loading.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopFriendDynamicView;

final class FriendDynamicApplyRunnable implements Runnable {
    private FriendDynamicLoadTask task;
    private FriendDynamicPage page;

    FriendDynamicApplyRunnable(FriendDynamicLoadTask task, FriendDynamicPage page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public final void run() {
        // Resets the page index to 1, overriding the index the load task stored from the server
        // reply.
        WeShopFriendDynamicView.setPageIndex(task.view, 1);
        WeShopFriendDynamicView.getDynamics(task.view).clear();
        WeShopFriendDynamicView.setDynamics(task.view, page.dynamics);
        WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamics(task.view);
        WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(task.view);
    }
}
