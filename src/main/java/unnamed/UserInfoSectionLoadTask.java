/*
 * Fetches the shop home using the activity of the user-info view. It passes the response, together
 * with itself, to UserInfoSectionUpdateTask, which reaches the view back through this task's
 * owner.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopUserInfoView;

final class UserInfoSectionLoadTask
        implements Runnable {
    /**
     * Package-visible so that the update task can reach the user-info view through owner.
     */
    final UserInfoResultListener owner;

    UserInfoSectionLoadTask(UserInfoResultListener owner) {
        this.owner = owner;
    }

    /**
     * Runs off the UI thread. Only a successful response is posted to the UI handler. A failed
     * status or any exception leaves the views unchanged.
     */
    public final void run() {
        try {
            ShopHomeResponse response = ApiClient.loadShopHome(WeShopUserInfoView.getActivity(owner.userInfoView));
            if (response.status.success)
                WeShopUserInfoView.getUiHandler(owner.userInfoView).post(new UserInfoSectionUpdateTask(this, response));
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
