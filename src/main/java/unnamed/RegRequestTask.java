/*
 * Sends name, phone, password and captcha as query parameters to the registration page, wraps the
 * answer in PassportResponse, and in every case shows one message through
 * ChangeUsernameClickListener.showToast.
 */
package unnamed;

import java.net.URLEncoder;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.RegActivity;

/**
 * Registers the account; the server's message is shown, and on success the screen closes.
 */
final class RegRequestTask implements Runnable {
    private final RegSubmitListener listener;
    private final String name;
    private final String phone;
    private final String password;
    private final String captcha;

    RegRequestTask(RegSubmitListener listener, String name, String phone, String password, String captcha) {
        this.listener = listener;
        this.name = name;
        this.phone = phone;
        this.password = password;
        this.captcha = captcha;
    }

    @Override
    public void run() {
        RegActivity activity = listener.form.activity;
        String message;
        try {
            // Every value is URL-encoded so that characters such as & or = cannot split the query;
            // the common parameters go last.
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExt + "?name="
                    + URLEncoder.encode(name) + "&phone=" + URLEncoder.encode(phone) + "&password=" + URLEncoder.encode(password)
                    + "&captcha=" + URLEncoder.encode(captcha) + AppConfig.getCommonParams(activity);
            PassportResponse response = new PassportResponse(HttpClient.request(activity, url, 0, false, true));
            message = response.result.message;
            if (response.result.success) {
                activity.finish();
            }
        } catch (Exception ex) {
            // A failure shows the request_failed text, a colon and the exception's message; an
            // exception with no message gives "null" after the colon.
            message = activity.getString(R.string.request_failed) + ": " + ex.getMessage();
        }
        ChangeUsernameClickListener.showToast(activity, message);
    }
}
