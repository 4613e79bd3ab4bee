package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.OptionListActivity;
import cn.zhui.client1821936.R;

/**
 * 退出失败处理类
 */
final class LogoutFailRunnable implements Runnable {

	private LogoutRequestRunnable holder;

	LogoutFailRunnable(LogoutRequestRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// Shows the failure message and closes the progress dialog. The activity is left open.
		Toast.makeText(
				holder.holder.holder.owner.activity,
				holder.holder.holder.owner.activity.getString(R.string.MsgOperationFailed),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(holder.holder.holder.owner.activity).dismiss();
	}

}
