/*
 * Runs on the view's handler after a next-page fetch. It appends the fetched entries to the view's
 * dynamics list, points the adapter at that list, refreshes it and ends the loading state.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopFriendDynamicView;

final class FriendDynamicAppendRunnable implements Runnable {
    private FriendDynamicMoreTask task;
    private FriendDynamicPage page;

    FriendDynamicAppendRunnable(FriendDynamicMoreTask task, FriendDynamicPage page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public final void run() {
        // An empty page leaves the list unchanged, but the adapter is still refreshed and loading
        // still ends.
        if (this.page.dynamics.size() > 0) {
            WeShopFriendDynamicView.getDynamics(task.view).addAll(this.page.dynamics);
        }

        WeShopFriendDynamicView.getAdapter(task.view).items = WeShopFriendDynamicView.getDynamics(task.view);
        WeShopFriendDynamicView.getAdapter(task.view).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(task.view);
    }
}
