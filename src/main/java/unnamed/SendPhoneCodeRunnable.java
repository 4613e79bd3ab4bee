/*
 * Sends the phone-code request from a background thread. It reads the phone text from the login
 * view and builds the request URL with the URL-encoded number. It then wraps the StatusInfo object
 * of the reply in an ApiResult. Only failures are reported, by posting the server message to the
 * view's handler; a successful send posts nothing.
 */
package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeRunnable implements Runnable
{
    final SendPhoneCodeClickListener listener;

    SendPhoneCodeRunnable(SendPhoneCodeClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(listener.view);
            // The text is read again here, after the click listener has already checked that it is
            // 11 characters long.
            String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
            // Built as server + path + extension + "?phone=" + encoded input + common parameters.
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExt + "?phone=" + URLEncoder.encode(phone) + AppConfig.getCommonParams(activity);
            ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
            if (!result.success)
                WeShopLoginView.getHandler(listener.view).post(new SendPhoneCodeResultRunnable(this, result));
        }
        catch (Exception exception)
        {
            // Network and parsing errors show that the operation failed; the countdown keeps running.
            exception.printStackTrace();
            WeShopLoginView.getHandler(listener.view).post(new Runnable() {
                public void run() {
                    WeShopLoginView.showResultMessage(listener.view, WeShopLoginView.getActivity(listener.view), WeShopLoginView.getActivity(listener.view).getString(R.string.MsgOperationFailed));
                }
            });
        }
    }
}
