package unnamed;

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
			String url = AppConfig.getBaseUrl(this.listener.parent.activity, "") + "/passport/UserLogin." 
					+ AppConfig.pageExt + "?u=" + URLEncoder.encode(username) + "&p=" 
					+ URLEncoder.encode(password) + AppConfig.getCommonParams(this.listener.parent.activity);
			PasswordLoginResponse pr = new PasswordLoginResponse(HttpClient.request(this.listener.parent.activity, url, 0, false, true));
			if (pr.result.success) {
				AppConfig.loginString = pr.loginString;
				MyApplication.isLoggedIn = true;
				SharedPreferences sp = this.listener.parent.activity.getSharedPreferences("login", 0);
				SharedPreferences.Editor e = sp.edit();
				e.putString("loginstr", pr.loginString);
				e.putString("username", this.username);
				e.putString("password", "");
				e.commit();
				this.listener.parent.activity.setResult(-1);
				this.listener.parent.activity.finish();
			} else {
				LoginActivity.getHandler(this.listener.parent.activity).post(new LoginFailedRunnable(
						this, pr));
			}
		} catch (Exception ex) {
			LoginActivity.getHandler(this.listener.parent.activity).post(new LoginErrorRunnable(
					this, ex));
		}
	}
}
