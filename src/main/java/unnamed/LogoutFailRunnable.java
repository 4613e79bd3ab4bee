/*
 * Reports a failed logout. It toasts the operation-failed message and dismisses the progress
 * dialog that LogoutClickListener opened on the options activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.OptionListActivity;
import cn.zhui.client1821936.R;

/**
 * 退出失败处理类
 */
final class LogoutFailRunnable implements Runnable {

	private LogoutRequestRunnable request;

	LogoutFailRunnable(LogoutRequestRunnable request) {
		this.request = request;
	}

	@Override
	public final void run() {
		Toast.makeText(
				request.clickListener.itemListener.owner.activity,
				request.clickListener.itemListener.owner.activity.getString(R.string.MsgOperationFailed),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(request.clickListener.itemListener.owner.activity).dismiss();
	}

}
