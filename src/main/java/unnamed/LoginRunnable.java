/*
 * Background login task that calls the passport UserLogin endpoint and parses the reply as a
 * PasswordLoginResponse. On success it stores the login string in AppConfig and in the login
 * preferences, marks the app as logged in, saves the username and finishes the activity with
 * RESULT_OK. A rejected login or any exception is posted to the activity's handler as a
 * LoginFailedRunnable or a LoginErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client1821936.LoginActivity;
import cn.zhui.client1821936.MyApplication;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;
	
	LoginRunnable(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public final void run() {
		try {
			String username = this.username;
			String password = this.password;
			// The username and password are URL-encoded into the u and p query parameters.
			String url = AppConfig.getBaseUrl(this.listener.parent.activity, "") + "/passport/UserLogin." 
					+ AppConfig.pageExt + "?u=" + URLEncoder.encode(username) + "&p=" 
					+ URLEncoder.encode(password) + AppConfig.getCommonParams(this.listener.parent.activity);
			PasswordLoginResponse response = new PasswordLoginResponse(HttpClient.request(this.listener.parent.activity, url, 0, false, true));
			if (response.result.success) {
				AppConfig.loginString = response.loginString;
				MyApplication.isLoggedIn = true;
				SharedPreferences prefs = this.listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", this.username);
				// The password is saved as an empty string, so only the login string and the
				// username are kept.
				editor.putString("password", "");
				editor.commit();
				this.listener.parent.activity.setResult(Activity.RESULT_OK);
				this.listener.parent.activity.finish();
			} else {
				LoginActivity.getHandler(this.listener.parent.activity).post(new LoginFailedRunnable(
						this, response));
			}
		} catch (Exception ex) {
			LoginActivity.getHandler(this.listener.parent.activity).post(new LoginErrorRunnable(
					this, ex));
		}
	}
}
