/*
 * Reacts to results for request 60234 on the user info screen. Result 10099 with the extra
 * isFromUserInfo set to true closes the screen. Apart from that, the current action decides the
 * refresh: 232, set by OrderFilterClickListener, reloads the orders, and 200009 reloads a section
 * on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.view.WeShopUserInfoView;

public final class UserInfoResultListener
        implements ActivityResultListener {
    final WeShopUserInfoView userInfoView;


    public UserInfoResultListener(WeShopUserInfoView userInfoView)

    {
        this.userInfoView = userInfoView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            if (resultCode == 10099)
                if ((data != null) && (data.getBooleanExtra("isFromUserInfo", false)))
                    WeShopUserInfoView.getActivity(userInfoView).finish();
            if (WeShopUserInfoView.getCurrentAction(userInfoView) == 232) {
                WeShopUserInfoView.reloadOrders(userInfoView);
            }
            if (WeShopUserInfoView.getCurrentAction(userInfoView) == 200009)
                new Thread(new UserInfoSectionLoadTask(this)).start();
        }
    }
}
