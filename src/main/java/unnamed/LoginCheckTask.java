package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;

/**
 * Checks the login in the background. On success it copies the user id, nickname and token into
 * MyApplication.
 */
public final class LoginCheckTask extends AsyncTask {

	private Context context;

	public LoginCheckTask(Context current) {
		context = current;
	}

	private LoginResult result;

	private LoginResult doLogin() {
		try {
			String _ref = AppConfig.getBaseUrl(context, "");
			String url = _ref + "/weshop/login/WsUserLoginCheck." + AppConfig.pageExt + "?"
					+ AppConfig.getCommonParams(context);
			org.json.JSONObject xmlData = HttpClient.request(context, url, 0, true, false);
			result = new LoginResult(xmlData);
		} catch (Exception ex) {
			// Any exception leaves result null, which onPostExecute reports as a failed request.
			ex.printStackTrace();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return doLogin();
	}

	@Override
	protected final void onPostExecute(Object result) {
		LoginResult r = (LoginResult) result;
		// A result with an unsuccessful status shows nothing.
		if (r != null) {
			if (r.status.success) {
				MyApplication.userId = this.result.userId;
				MyApplication.nickname = this.result.nickname;
				MyApplication.token = this.result.token;
				MyApplication.isLoggedIn = true;
			}
		} else {
			// context must be an Activity here.
			ActionLauncher.showMessage((Activity) context, context.getString(R.string.request_failed), null);
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}
}
