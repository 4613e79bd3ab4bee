/*
 * Fetches the order counts for the user info view and hands them to the UI thread. A successful
 * reply is posted as an OrderCountUpdateTask to the view's UI handler. A failed status shows the
 * server's message, and any exception shows the request_failed string instead.
 */
package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopUserInfoView;

public final class OrderCountLoadTask
        implements Runnable {
    final WeShopUserInfoView userInfoView;


    public OrderCountLoadTask(WeShopUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopUserInfoView.getActivity(userInfoView);
            // URL is server URL + order-count path + "." + pageExt + "?" + common parameters.
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." +
                    AppConfig.pageExt + "?" + AppConfig.getCommonParams(activity);
            // The reply is awaited here and parsed into an OrderCountResponse before its status is
            // checked.
            OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success) {
                WeShopUserInfoView.getUiHandler(userInfoView).post(new OrderCountUpdateTask(this, response));
            } else {
                WeShopUserInfoView.showMessage(userInfoView, WeShopUserInfoView.getActivity(userInfoView), response.status.message);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            WeShopUserInfoView.showMessage(userInfoView, WeShopUserInfoView.getActivity(userInfoView), WeShopUserInfoView.getActivity(userInfoView).getString(R.string.request_failed));
        }
    }
}
