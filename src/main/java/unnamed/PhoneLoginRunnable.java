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
    final PhoneLoginClickListener parent;

    PhoneLoginRunnable(PhoneLoginClickListener loginclicklistener21)
    {
        this.parent = loginclicklistener21;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopLoginView.getActivity(parent.view);
            String phone = WeShopLoginView.getPhoneInput(parent.view).getText().toString();
            String code = WeShopLoginView.getCodeInput(parent.view).getText().toString();
            String url = AppConfig.getBaseUrl(baseactivity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExt + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + AppConfig.getCommonParams(baseactivity);
            LoginResult loginresult = new LoginResult(HttpClient.request(baseactivity, url, 0, true, false));
            if (loginresult.status.success)
            {
                // The token is stored before the success post, so it is set by the time the
                // activity finishes.
                MyApplication.token = loginresult.token;
                MyApplication.isLoggedIn = true;
                WeShopLoginView.getHandler(parent.view).post(new PhoneLoginSuccessRunnable(this, loginresult));
            }
            else
            {
                WeShopLoginView.getHandler(parent.view).post(new PhoneLoginFailRunnable(this, loginresult));
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            WeShopLoginView.getHandler(parent.view).post(new Runnable() {
                public void run() {
                    Toast.makeText(WeShopLoginView.getActivity(parent.view), R.string.MsgOperationFailed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
