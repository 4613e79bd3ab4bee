package unnamed;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 优惠券领取成功后的动作
 */
final class CouponDrawSuccessRunnable implements Runnable {

	private CouponDrawRunnable holder;

	private CouponDrawResponse result;

	CouponDrawSuccessRunnable(CouponDrawRunnable holder,
			CouponDrawResponse result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public final void run() {
		// Closes the progress dialog, then shows the coupon returned by the draw.
		MyCouponActivity
				.getProgressDialog(holder.activity).dismiss();
		MyCouponActivity.showDrawnCoupon(
				holder.activity, result.coupon);
	}

}
