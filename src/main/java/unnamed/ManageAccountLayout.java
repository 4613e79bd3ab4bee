/*
 * Builds the account-management screen: it inflates manage_account, fills its list with four fixed
 * row labels, attaches a ManageAccountItemClickListener and sets the title bar.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.ManageAccountActivity;
import cn.zhui.client1821936.R;

public final class ManageAccountLayout extends RelativeLayout {

	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater.from(context).inflate(R.layout.manage_account, this);
		// The list is stored on the activity, not on this layout, so the activity can reach it
		// directly.
		activity.listView = (ListView) findViewById(R.id.account_list);
		activity.listView.setDividerHeight(1);
		// This row order defines positions 0 to 3, which ManageAccountItemClickListener switches
		// on: username, password, login, user info.
		activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[]{
				activity.getString(R.string.change_username_title), activity.getString(R.string.account_row_password), 
				activity.getString(R.string.account_row_login), activity.getString(R.string.account_row_user_info)}));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleBar(getResources().getString(R.string.manage_account), null);
	}
}
