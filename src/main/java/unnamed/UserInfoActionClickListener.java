/*
 * Click handler on the user-info screen that launches an action whose type is fixed when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopUserInfoView;

public final class UserInfoActionClickListener
        implements View.OnClickListener {
    private int actionType;
    private WeShopUserInfoView userInfoView;

    public UserInfoActionClickListener(WeShopUserInfoView v, int actionType) {
        this.userInfoView = v;
        this.actionType = actionType;
    }

    /**
     * The action type is recorded before launching, so the result listener can pick the refresh to
     * run when the screen returns.
     */
    public final void onClick(View v) {
        // The item carries only the action type, so its other fields keep their ActionItem
        // defaults, and the third launch argument is null. The current action is set on the view
        // before the launch.
        ActionItem item = new ActionItem();
        item.actionType = this.actionType;
        WeShopUserInfoView.setCurrentAction(userInfoView, actionType);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item, null);
    }
}
