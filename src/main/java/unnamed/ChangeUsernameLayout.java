package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout {
	
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(2130903057, this);
		EditText et1 = (EditText) findViewById(2131361864);
		EditText et2 = (EditText) findViewById(2131361865);
		TextView go = (TextView) findViewById(2131361867);
		go.setOnClickListener(new ChangeUsernameClickListener(this, activity, et1, et2));
		activity.setTitleBar(getResources().getString(2131165349), null);
	}

}
