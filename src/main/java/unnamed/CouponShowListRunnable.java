/*
 * Shows the coupons fetched by CouponLoadRunnable. It makes the list visible, hides the empty view
 * and sets an adapter over the activity's coupon list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 显示优惠券列表
 */
final class CouponShowListRunnable implements Runnable {

	private CouponLoadRunnable loader;

	CouponShowListRunnable(CouponLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		MyCouponActivity
				.getListView(loader.activity).setVisibility(
						View.VISIBLE);
		MyCouponActivity
				.getEmptyView(loader.activity).setVisibility(
						View.GONE);
		// A new adapter is built on every run, so each full load redraws the list from scratch.
		MyCouponActivity
				.getListView(loader.activity)
				.setAdapter(
						new CouponAdapter(
								loader.activity,
								MyCouponActivity.getContext(loader.activity),
								MyCouponActivity
										.getCouponList(loader.activity)));
	}

}
