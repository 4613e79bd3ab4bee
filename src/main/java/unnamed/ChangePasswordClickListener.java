package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client1821936.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	
	final ChangePasswordLayout parent;
	
	final EditText et1;
	
	final EditText et2;
	
	ChangePasswordClickListener(ChangePasswordLayout parent, ChangePasswordActivity activity, EditText et1, EditText et2) {
		this.parent = parent;
		this.et1 = et1;
		this.et2 = et2;
	}
	
	@Override
	public final void onClick(View v) {
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}
