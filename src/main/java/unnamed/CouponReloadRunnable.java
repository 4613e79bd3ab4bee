/*
 * Calls the activity's loadCoupons when run, exactly as CouponRefreshRunnable does.
 */
package unnamed;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 重新加载优惠券列表进程
 */
public final class CouponReloadRunnable implements Runnable {

	// 所属Activity
	private MyCouponActivity activity;

	public CouponReloadRunnable(MyCouponActivity activity) {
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
