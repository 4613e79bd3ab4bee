/*
 * Starts action 232 with the parameter FilterType=6 through UserInfoActionOpenRequest. Before
 * that, it records 232 as the view's current action, so that UserInfoResultListener reloads the
 * orders when a result for request 60234 comes back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopUserInfoView;

public final class OrderFilterClickListener
        implements View.OnClickListener {

    private final WeShopUserInfoView userInfoView;

    public OrderFilterClickListener(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 232;
        WeShopUserInfoView.setCurrentAction(userInfoView, 232);
        actionItem.actionParam = "FilterType=6";
        new UserInfoActionOpenRequest(
                WeShopUserInfoView.getActivity(userInfoView), actionItem, 1, null, null, null).execute();
    }

}
