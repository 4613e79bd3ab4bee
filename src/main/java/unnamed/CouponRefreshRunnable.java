/*
 * Delegates to the activity's loadCoupons and holds no state beyond the activity reference.
 */
package unnamed;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 刷新优惠券列表进程
 */
public final class CouponRefreshRunnable implements Runnable {

	// 所属Activity
	private MyCouponActivity activity;

	public CouponRefreshRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * 转调优惠券加载
	 */
	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}

}
