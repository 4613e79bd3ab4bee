/*
 * Reads the registration form on submit and starts a RegRequestTask on a new thread with the
 * trimmed name, phone, password and captcha.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client1821936.RegActivity;

final class RegSubmitListener implements android.view.View.OnClickListener {
	
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText captchaEdit;
	final RegFormView form;
	
	RegSubmitListener(RegFormView form, RegActivity activity, EditText nameEdit, EditText phoneEdit, EditText passwordEdit, EditText captchaEdit) {
		this.form = form;
		this.nameEdit = nameEdit;
		this.phoneEdit = phoneEdit;
		this.passwordEdit = passwordEdit;
		this.captchaEdit = captchaEdit;
	}

	public final void onClick(View view) {
		String name, phone, password, captcha;
		name = nameEdit.getText().toString().trim();
		phone = phoneEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
		captcha = captchaEdit.getText().toString().trim();
		// Only name and phone are required, so an empty password or captcha is still sent.
		// Example: a name of three spaces trims to empty and nothing happens.
		if (name != null && phone != null && !name.equals("") && !phone.equals("")) {
			new Thread(new RegRequestTask(this, name, phone, password, captcha)).start();
        }
	}
}
