/*
 * Builds the change-password screen: it inflates change_password into itself, finds the old and
 * new password fields and the go button, and wires the button to a ChangePasswordClickListener.
 * The activity is kept in a package-visible field because the listener and ChangePasswordRunnable
 * reach it through this layout. The constructor also sets the activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.ChangePasswordActivity;
import cn.zhui.client1821936.R;

public final class ChangePasswordLayout extends RelativeLayout {
	
	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.change_password, this);
		EditText oldPasswordEdit = (EditText) findViewById(R.id.old_password);
		EditText newPasswordEdit = (EditText) findViewById(R.id.new_password);
		TextView go = (TextView) findViewById(R.id.change_password_go);
		go.setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordEdit, newPasswordEdit));
		activity.setTitleBar(getResources().getString(R.string.change_password_title), null);
	}

}
