/*
 * Builds the change-username screen: it inflates change_username into itself, finds the new-name
 * field, the password field and the go button, and attaches a ChangeUsernameClickListener that
 * holds all of them. The activity is stored so the listener can reach it through this layout, and
 * the title bar is set during construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.ChangeUsernameActivity;
import cn.zhui.client1821936.R;

public final class ChangeUsernameLayout extends RelativeLayout {
	
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.change_username, this);
		EditText nameEdit = (EditText) findViewById(R.id.new_user_name);
		EditText passwordEdit = (EditText) findViewById(R.id.username_password);
		TextView go = (TextView) findViewById(R.id.change_username_go);
		go.setOnClickListener(new ChangeUsernameClickListener(this, activity, nameEdit, passwordEdit));
		activity.setTitleBar(getResources().getString(R.string.change_username_title), null);
	}

}
