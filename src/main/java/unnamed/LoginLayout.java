/*
 * Builds the login screen: it inflates the login layout into itself, finds the user and password
 * fields and the go button, and wires the button to a LoginClickListener. The activity is kept so
 * LoginRunnable can reach it through the listener and this layout. The title bar is set here as
 * well.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.LoginActivity;
import cn.zhui.client1821936.R;

public final class LoginLayout extends RelativeLayout {
	
	final LoginActivity activity;
	
	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.login, this);
		EditText usernameEdit = (EditText) findViewById(R.id.login_user);
		EditText passwordEdit = (EditText) findViewById(R.id.login_password);
		TextView go = (TextView) findViewById(R.id.login_go);
		go.setOnClickListener(new LoginClickListener(this, activity, usernameEdit, passwordEdit));
		activity.setTitleBar(getResources().getString(R.string.login_title), null);
	}

}
