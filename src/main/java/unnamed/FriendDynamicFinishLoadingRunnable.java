/*
 * Wraps the friend view's static finishLoading call, so it can be handed to anything that runs a
 * Runnable.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopFriendDynamicView;

/**
 * Only ends the loading state; no data is fetched or changed.
 */
public final class FriendDynamicFinishLoadingRunnable implements Runnable {
    private WeShopFriendDynamicView view;

    public FriendDynamicFinishLoadingRunnable(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopFriendDynamicView.finishLoading(this.view);
    }
}
