/*
 * Runs after a paged load leaves the coupon list empty. It hides the list view and shows the
 * activity's empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 优惠券内容为空的处理
 */
final class CouponEmptyPageRunnable implements Runnable {

	private CouponPageLoadRunnable loader;

	CouponEmptyPageRunnable(CouponPageLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		MyCouponActivity
				.getListView(loader.activity).setVisibility(
						View.GONE);
		MyCouponActivity
				.getEmptyView(loader.activity).setVisibility(
						View.VISIBLE);
	}

}
