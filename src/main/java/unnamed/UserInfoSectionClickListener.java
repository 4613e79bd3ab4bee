/*
 * Click handler that opens the first item of a shop section shown on the user-info screen, using
 * the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopUserInfoView;

public final class UserInfoSectionClickListener
        implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;
    private ShopSection section;

    /**
     * The section is captured when the listener is built, so a click uses that section, not
     * whatever the view shows later.
     */
    public UserInfoSectionClickListener(WeShopUserInfoView userInfoView, ShopSection section) {
        this.userInfoView = userInfoView;
        this.section = section;
    }

    public final void onClick(View v) {
        // Launches the action of the first content item. The content items must be non-empty and
        // must hold GoodsItem entries.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), section.content.items.get(0).action, null);
    }
}
