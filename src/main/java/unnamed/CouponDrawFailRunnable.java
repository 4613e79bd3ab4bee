package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * Handles a rejected or failed coupon draw. It closes the progress dialog and toasts the status
 * message.
 */
final class CouponDrawFailRunnable implements Runnable {

	private CouponDrawRunnable holder;

	private CouponDrawResponse result;

	CouponDrawFailRunnable(CouponDrawRunnable holder,
			CouponDrawResponse result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity
				.getProgressDialog(holder.activity).dismiss();
		Toast.makeText(
				MyCouponActivity.getContext(holder.activity),
				result.status.message, Toast.LENGTH_SHORT).show();
	}

}
