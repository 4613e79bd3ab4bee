package unnamed;

import android.content.Context;

import cn.zhui.client1821936.view.WeShopUserInfoView;

final class UserInfoSectionLoadTask
        implements Runnable {
    final UserInfoResultListener owner;

    UserInfoSectionLoadTask(UserInfoResultListener userInfoResultListener) {
        owner = userInfoResultListener;
    }

    /**
     * Runs off the UI thread. Only a successful response is posted to the UI handler. A failed
     * status or any exception leaves the views unchanged.
     */
    public final void run() {
        try {
            ShopHomeResponse localShopHomeResponse = ApiClient.loadShopHome((Context) WeShopUserInfoView.getActivity(owner.userInfoView));
            if (localShopHomeResponse.status.success)
                WeShopUserInfoView.getUiHandler(owner.userInfoView).post(new UserInfoSectionUpdateTask(this, localShopHomeResponse));
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
