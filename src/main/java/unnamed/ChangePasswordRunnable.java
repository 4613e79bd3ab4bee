package unnamed;

import android.content.SharedPreferences;

import cn.zhui.client1821936.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
	final ChangePasswordClickListener listener;
	
	ChangePasswordRunnable(ChangePasswordClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			String et1str = this.listener.et1.getText().toString();
			String et2str = this.listener.et2.getText().toString();
			String url = AppConfig.getBaseUrl(this.listener.parent.activity, "") + "/passport/UserPswEdit." 
					+ AppConfig.pageExt + "?OldPassWord=" + URLEncoder.encode(et1str) + "&NewPassWord=" 
					+ URLEncoder.encode(et2str) + AppConfig.getCommonParams(this.listener.parent.activity);
			PassportResponse pr = new PassportResponse(HttpClient.request(this.listener.parent.activity, url, 0, false, true));
			String msg = pr.result.message;
			ChangePasswordActivity.getHandler(this.listener.parent.activity).post(new ChangePasswordMessageRunnable(this, msg));
			if (pr.result.success) {
				SharedPreferences sp = this.listener.parent.activity.getSharedPreferences("login", 0);
				SharedPreferences.Editor e = sp.edit();
				e.putString("password", "");
				e.commit();
				this.listener.parent.activity.finish();
			}
		} catch (Exception ex) {
			ChangePasswordActivity.getHandler(this.listener.parent.activity).post(new ChangePasswordErrorRunnable(this, ex));
		}
	}
}
