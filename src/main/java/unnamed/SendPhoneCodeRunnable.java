package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopLoginView;

final class SendPhoneCodeRunnable implements Runnable
{
    final SendPhoneCodeClickListener parent;

    SendPhoneCodeRunnable(SendPhoneCodeClickListener weshoploginview_sendphonecodeclicklistener)
    {
        this.parent = weshoploginview_sendphonecodeclicklistener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(parent.view);
            String phone = WeShopLoginView.getPhoneInput(parent.view).getText().toString();
            // Built as server + path + extension + "?phone=" + input + common parameters.
            String url = AppConfig.getBaseUrl(baseactivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExt + "?phone=" + phone + AppConfig.getCommonParams(baseactivity);
            ApiResult apiresult = new ApiResult(HttpClient.request(baseactivity, url, 0, true, false).optJSONObject("StatusInfo"));
            // Only failures are reported. A successful send posts nothing.
            if (!apiresult.success)
                WeShopLoginView.getHandler(parent.view).post(new SendPhoneCodeResultRunnable(this, apiresult));
        }
        catch (Exception exception)
        {
            // Network and parsing errors are only logged, and the countdown keeps running.
            exception.printStackTrace();
        }
    }
}
