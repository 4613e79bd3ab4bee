/*
 * Opens the screen that matches a tapped row of the account list. Rows 0 to 3 map to change
 * username, change password, login and user info, in the order ManageAccountLayout builds them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client1821936.ChangePasswordActivity;
import cn.zhui.client1821936.ChangeUsernameActivity;
import cn.zhui.client1821936.LoginActivity;
import cn.zhui.client1821936.ManageAccountActivity;
import cn.zhui.client1821936.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

	private ManageAccountLayout parent;

	ManageAccountItemClickListener(ManageAccountLayout parent,
			ManageAccountActivity activity) {
		this.parent = parent;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		Intent nextPage = new Intent();
		// These positions must stay aligned with the adapter array in ManageAccountLayout;
		// reordering one without the other opens the wrong screen.
		switch (position) {
		case 0: 
			nextPage.setClass(parent.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			nextPage.setClass(parent.activity, ChangePasswordActivity.class);
			break;
		case 2:
			nextPage.setClass(parent.activity, LoginActivity.class);
			break;
		case 3:
			nextPage.setClass(parent.activity, UserInfoActivity.class);
			break;
		}
		// Every target screen gets the extra isExtends set to true.
		nextPage.putExtra("isExtends", true);
		parent.activity.startActivity(nextPage);
	}
}
