package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout {
	
	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(2130903063, this);
		EditText et1 = (EditText) findViewById(2131361880);
		EditText et2 = (EditText) findViewById(2131361881);
		TextView go = (TextView) findViewById(2131361882);
		go.setOnClickListener(new ChangePasswordClickListener(this, activity, et1, et2));
		activity.setTitleBar(getResources().getString(2131165350), null);
	}

}
