/*
 * Click handler for the change-password button that keeps the layout and both password fields. On
 * each click it runs ChangePasswordRunnable on a new thread, so the network request stays off the
 * UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client1821936.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	
	final ChangePasswordLayout parent;
	
	final EditText oldPasswordEdit;
	
	final EditText newPasswordEdit;
	
	ChangePasswordClickListener(ChangePasswordLayout parent, ChangePasswordActivity activity, EditText oldPasswordEdit, EditText newPasswordEdit) {
		this.parent = parent;
		this.oldPasswordEdit = oldPasswordEdit;
		this.newPasswordEdit = newPasswordEdit;
	}
	
	@Override
	public final void onClick(View v) {
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
