/*
 * An AsyncTask that requests the login-check page in the background. Back on the UI thread, it
 * stores the answer's success flag in MyApplication.isLoggedIn.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.MyApplication;

/**
 * Checks whether the reader of a detail page is logged in, which its favourite and comment buttons ask.
 */
public final class WeShopDetailLoginCheckTask extends AsyncTask<Object, Object, LoginResult> {
    private final BaseActivity activity;

    public WeShopDetailLoginCheckTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final LoginResult doInBackground(Object... params) {
        try {
            return new LoginResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginCheck."
                    + AppConfig.pageExt + "?" + AppConfig.getCommonParams(activity), 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null marks a failed request, so onPostExecute leaves the stored login flag
            // as it was rather than clearing it.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(LoginResult result) {
        if (result != null) {
            // A reply whose status is not success sets the flag to false.
            MyApplication.isLoggedIn = result.status.success;
        }
    }
}
