package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.LoginActivity;

public final class LoginLayout extends RelativeLayout {
	
	final LoginActivity activity;
	
	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(2130903105, this);
		EditText et1 = (EditText) findViewById(2131361929);
		EditText et2 = (EditText) findViewById(2131362063);
		TextView go = (TextView) findViewById(2131362064);
		go.setOnClickListener(new LoginClickListener(this, activity, et1, et2));
		activity.setTitleBar(getResources().getString(2131165356), null);
	}

}
