/*
 * Background task that sends the old and new passwords to the passport UserPswEdit endpoint,
 * parses the reply as a PassportResponse and posts the server's message to the activity's handler
 * for display. On success it clears the saved password in the login preferences and finishes the
 * activity. Any exception is posted instead as a ChangePasswordErrorRunnable.
 */
package unnamed;

import android.content.Context;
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
			String oldPassword = this.listener.oldPasswordEdit.getText().toString();
			String newPassword = this.listener.newPasswordEdit.getText().toString();
			// Both passwords are URL-encoded before they go into the query, and the common
			// parameters are appended last.
			String url = AppConfig.getBaseUrl(this.listener.parent.activity, "") + "/passport/UserPswEdit." 
					+ AppConfig.pageExt + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" 
					+ URLEncoder.encode(newPassword) + AppConfig.getCommonParams(this.listener.parent.activity);
			PassportResponse response = new PassportResponse(HttpClient.request(this.listener.parent.activity, url, 0, false, true));
			// The message is posted whether the change succeeded or failed, because this thread
			// cannot touch the views directly.
			ChangePasswordActivity.getHandler(this.listener.parent.activity).post(new ChangePasswordMessageRunnable(this, response.result.message));
			if (response.result.success) {
				SharedPreferences.Editor editor = this.listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				this.listener.parent.activity.finish();
			}
		} catch (Exception ex) {
			ChangePasswordActivity.getHandler(this.listener.parent.activity).post(new ChangePasswordErrorRunnable(this, ex));
		}
	}
}
