package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLoginView;

import java.net.URLEncoder;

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
            // Built as server + path + extension + "?phone=" + encoded input + common parameters.
            String url = AppConfig.getBaseUrl(baseactivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExt + "?phone=" + URLEncoder.encode(phone) + AppConfig.getCommonParams(baseactivity);
            ApiResult apiresult = new ApiResult(HttpClient.request(baseactivity, url, 0, true, false).optJSONObject("StatusInfo"));
            // Only failures are reported. A successful send posts nothing.
            if (!apiresult.success)
                WeShopLoginView.getHandler(parent.view).post(new SendPhoneCodeResultRunnable(this, apiresult));
        }
        catch (Exception exception)
        {
            // Network and parsing errors show that the operation failed; the countdown keeps running.
            exception.printStackTrace();
            WeShopLoginView.getHandler(parent.view).post(new Runnable() {
                public void run() {
                    WeShopLoginView.showResultMessage(parent.view, WeShopLoginView.getActivity(parent.view), WeShopLoginView.getActivity(parent.view).getString(R.string.MsgOperationFailed));
                }
            });
        }
    }
}
