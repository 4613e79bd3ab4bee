/*
 * Finishes a successful coupon draw: it closes the progress dialog opened for the request and has
 * the activity display the coupon carried in the response.
 */
package unnamed;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 优惠券领取成功后的动作
 */
final class CouponDrawSuccessRunnable implements Runnable {

	private CouponDrawRunnable task;

	private CouponDrawResponse result;

	CouponDrawSuccessRunnable(CouponDrawRunnable task,
			CouponDrawResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity
				.getProgressDialog(task.activity).dismiss();
		MyCouponActivity.showDrawnCoupon(
				task.activity, result.coupon);
	}

}
