/*
 * Completes a successful logout. It clears the global logged-in flag and returns result code 10099
 * with the isFromUserInfo extra. It then toasts completion, finishes the activity and closes its
 * progress dialog.
 */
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

	private LogoutRequestRunnable request;

	LogoutSuccessRunnable(LogoutRequestRunnable request) {
		this.request = request;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				request.clickListener.itemListener.owner.activity.isFromUserInfo);
		// setResult has to come before finish for the caller to receive this code and extra.
		request.clickListener.itemListener.owner.activity
				.setResult(10099, intent);
		Toast.makeText(
				request.clickListener.itemListener.owner.activity,
				request.clickListener.itemListener.owner.activity
						.getString(R.string.MsgOperationComplete),
				Toast.LENGTH_SHORT).show();

		request.clickListener.itemListener.owner.activity.finish();
		OptionListActivity.getProgressDialog(request.clickListener.itemListener.owner.activity).dismiss();
	}

}
