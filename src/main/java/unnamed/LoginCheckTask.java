/*
 * Checks the login state in the background. doInBackground requests the WsUserLoginCheck page with
 * the common parameters and wraps the reply in a LoginResult. onPostExecute, on the UI thread,
 * copies the user id, nickname and token into MyApplication's static fields when the status
 * reports success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;

public final class LoginCheckTask extends AsyncTask {

	private Context context;

	public LoginCheckTask(Context context) {
		this.context = context;
	}

	private LoginResult result;

	private LoginResult checkLogin() {
		try {
			String url = AppConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLoginCheck." + AppConfig.pageExt + "?"
					+ AppConfig.getCommonParams(context);
			result = new LoginResult(HttpClient.request(context, url, 0, true, false));
		} catch (Exception ex) {
			// A failed request is only logged, so result keeps its earlier value, which is null on
			// a first run.
			ex.printStackTrace();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return checkLogin();
	}

	@Override
	protected final void onPostExecute(Object result) {
		LoginResult login = (LoginResult) result;
		if (login != null) {
			if (login.status.success) {
				MyApplication.userId = this.result.userId;
				MyApplication.nickname = this.result.nickname;
				MyApplication.token = this.result.token;
				MyApplication.isLoggedIn = true;
			}
		} else {
			// A null result shows request_failed, and the context must be an Activity here or the
			// cast fails.
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.request_failed), null);
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
}
