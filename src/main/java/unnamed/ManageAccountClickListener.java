/*
 * Dialog button handler that opens ManageAccountActivity from the owning activity, with isExtends
 * set to true as an extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client1821936.ManageAccountActivity;

/**
 * 管理账号的点击监听器类
 */
final class ManageAccountClickListener implements
		DialogInterface.OnClickListener {

	private AccountItemListener listener;

	ManageAccountClickListener(AccountItemListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is not dismissed here and the owner activity stays open underneath.
		Intent intent = new Intent(listener.owner.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		listener.owner.activity.startActivity(intent);
	}

}
