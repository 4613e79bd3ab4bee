/*
 * Loads the user's avatar into the info view's avatar image using the activity's image loader. The
 * URL is built for a 70 dp size, and the same 70 dp, converted to pixels, is passed as the target
 * width and height.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopUserInfoView;

public final class UserAvatarLoader
        implements Runnable {
    private WeShopUserInfoView userInfoView;

    public UserAvatarLoader(WeShopUserInfoView userInfoView)
    {
        this.userInfoView = userInfoView;
    }

    public final void run()
    {
        WeShopUserInfoView.getActivity(userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(userInfoView), ApiClient.getImageUrl(WeShopUserInfoView.getActivity(userInfoView), WeShopUserInfoView.getUserInfo(userInfoView).avatarUrl, AppUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(userInfoView), AppUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70.0F), AppUtil.dip2px(WeShopUserInfoView.getActivity(userInfoView), 70.0F), null, 0);
    }
}
