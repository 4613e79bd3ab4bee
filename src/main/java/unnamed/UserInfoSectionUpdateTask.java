/*
 * The UI-thread half of the section refresh: it stores the loaded shop info on the user-info view,
 * then shows and fills the section view, or hides it, depending on what arrived.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopUserInfoView;

final class UserInfoSectionUpdateTask
        implements Runnable {
    private UserInfoSectionLoadTask task;
    private ShopHomeResponse response;

    UserInfoSectionUpdateTask(UserInfoSectionLoadTask task, ShopHomeResponse response) {
        this.task = task;
        this.response = response;
    }

    /**
     * Runs on the UI thread. Shop info is stored even when null, so later reads see the latest
     * response.
     */
    public final void run() {
        WeShopUserInfoView.setShopInfo(task.owner.userInfoView, response.shopInfo);
        // The section appears only when both shop info and its section exist. Otherwise it is
        // GONE.
        if ((WeShopUserInfoView.getShopInfo(task.owner.userInfoView) != null) &&
                (WeShopUserInfoView.getShopInfo(task.owner.userInfoView).section != null)) {
            // The checks read the info back from the view rather than from response, so they test
            // exactly what setShopInfo stored.
            WeShopUserInfoView.getSectionView(task.owner.userInfoView).setVisibility(View.VISIBLE);
            // Visibility is set before filling, and the section's own item list is passed
            // alongside the section itself.
            task.owner.userInfoView.showSection(WeShopUserInfoView.getShopInfo(task.owner.userInfoView).section,
                    WeShopUserInfoView.getShopInfo(task.owner.userInfoView).section.items);
        } else {
            // Hiding on a missing section also removes a section shown by an earlier refresh.
            WeShopUserInfoView.getSectionView(task.owner.userInfoView).setVisibility(View.GONE);
        }

    }
}
