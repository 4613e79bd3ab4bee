package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * Handles a rejected or failed coupon draw. It closes the progress dialog and toasts the status
 * message.
 */
final class CouponDrawFailRunnable implements Runnable {

	private CouponDrawRunnable task;

	private CouponDrawResponse result;

	CouponDrawFailRunnable(CouponDrawRunnable task,
			CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity
				.getProgressDialog(task.activity).dismiss();
		Toast.makeText(
				MyCouponActivity.getContext(task.activity),
				result.status.message, Toast.LENGTH_SHORT).show();
	}

}
