package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.OptionListActivity;
import cn.zhui.client1821936.R;

/**
 * 退出成功后处理的进程类
 */
final class LogoutSuccessRunnable implements Runnable {

	private LogoutRequestRunnable holder;

	LogoutSuccessRunnable(LogoutRequestRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// The login flag is cleared before the result is set and the screen closes.
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				holder.holder.holder.owner.activity.isFromUserInfo);
		// Result code 10099 carries isFromUserInfo back to the caller.
		holder.holder.holder.owner.activity
				.setResult(10099, intent);
		Toast.makeText(
				holder.holder.holder.owner.activity,
				holder.holder.holder.owner.activity
						.getString(R.string.MsgOperationComplete),
				Toast.LENGTH_SHORT).show();

		// The activity finishes first, then the shared progress dialog is dismissed in the same
		// callback.
		holder.holder.holder.owner.activity.finish();
		OptionListActivity.getProgressDialog(holder.holder.holder.owner.activity).dismiss();
	}

}
