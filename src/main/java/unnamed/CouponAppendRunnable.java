/*
 * Posted through the activity's handler when a paged load leaves a non-empty coupon list, and asks
 * the activity to redraw that list.
 */
package unnamed;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 添加显示优惠券列表
 */
final class CouponAppendRunnable implements Runnable {

	private CouponPageLoadRunnable loader;

	CouponAppendRunnable(CouponPageLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		MyCouponActivity.updateList(loader.activity);
	}

}
