/*
 * Registration form view that inflates the register layout into itself and wires the submit button
 * to a RegSubmitListener holding the four input fields. It also sets the activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.RegActivity;

public final class RegFormView extends RelativeLayout {

	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Must come before the findViewById calls, which search the views just inflated into this
		// layout.
		inflate(context, R.layout.register, this);
		
		EditText nameEdit = (EditText) findViewById(R.id.reg_name);
		EditText phoneEdit = (EditText) findViewById(R.id.reg_phone);
		EditText passwordEdit = (EditText) findViewById(R.id.reg_password);
		EditText captchaEdit = (EditText) findViewById(R.id.reg_captcha);
        
        TextView submitBtn=(TextView)findViewById(R.id.reg_submit);
        submitBtn.setOnClickListener(new RegSubmitListener(this, activity, nameEdit, phoneEdit, passwordEdit, captchaEdit));
        
        activity.setTitleBar(getResources().getString(R.string.register_title), null);
	}
}
