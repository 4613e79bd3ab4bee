/*
 * Click handler for the login button: it trims both fields and, when both are non-empty, runs
 * LoginRunnable with them on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client1821936.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	
	final LoginLayout parent;
	
	private EditText usernameEdit;
	
	private EditText passwordEdit;
	
	LoginClickListener(LoginLayout parent, LoginActivity activity, EditText usernameEdit, EditText passwordEdit) {
		this.parent = parent;
		this.usernameEdit = usernameEdit;
		this.passwordEdit = passwordEdit;
	}
	
	@Override
	public final void onClick(View v) {
		String username = this.usernameEdit.getText().toString().trim();
        String password = this.passwordEdit.getText().toString().trim();
        // Input that is empty after trimming, such as three spaces, is dropped with no request and
        // no message.
        if (username == null || password == null || username.equals("") || password.equals("")) {
         	return;
        }
        new Thread(new LoginRunnable(this, username, password)).start();
	}
}
