package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client1821936.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	
	final LoginLayout parent;
	
	private EditText et1;
	
	private EditText et2;
	
	LoginClickListener(LoginLayout parent, LoginActivity activity, EditText et1, EditText et2) {
		this.parent = parent;
		this.et1 = et1;
		this.et2 = et2;
	}
	
	@Override
	public final void onClick(View v) {
		String username = this.et1.getText().toString().trim();
        String password = this.et2.getText().toString().trim();
        if (username == null || password == null || username.equals("") || password.equals("")) {
         	return;
        }
        new Thread(new LoginRunnable(this, username, password)).start();
	}
}
