/*
 * Builds the login URL from the two input fields, sends it through HttpClient and wraps the answer
 * in LoginResult; on success it marks the app logged in, and each of the three outcomes (success,
 * refusal, exception) posts its own runnable to the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Logs in with phone and code off the UI thread and posts the outcome to the view's handler.
 */
final class PhoneLoginRunnable implements Runnable
{
    final PhoneLoginClickListener listener;

    PhoneLoginRunnable(PhoneLoginClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(listener.view);
            String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(listener.view).getText().toString();
            // Phone and code are URL-encoded so that characters such as & or = in them cannot
            // split the query; the common parameters go last.
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExt + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + AppConfig.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, true, false));
            if (result.status.success)
            {
                // The token is stored before the success post, so it is set by the time the
                // activity finishes.
                MyApplication.token = result.token;
                MyApplication.isLoggedIn = true;
                WeShopLoginView.getHandler(listener.view).post(new PhoneLoginSuccessRunnable(this, result));
            }
            else
            {
                WeShopLoginView.getHandler(listener.view).post(new PhoneLoginFailRunnable(this, result));
            }
        }
        catch (Exception exception)
        {
            // Any exception from reading the inputs, the request or LoginResult ends here; the
            // toast is posted to the handler because this runs off the UI thread, and it shows a
            // fixed text rather than the exception's message.
            exception.printStackTrace();
            WeShopLoginView.getHandler(listener.view).post(new Runnable() {
                public void run() {
                    Toast.makeText(WeShopLoginView.getActivity(listener.view), R.string.MsgOperationFailed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
