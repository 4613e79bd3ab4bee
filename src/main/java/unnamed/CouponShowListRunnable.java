package unnamed;

import android.view.View;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 显示优惠券列表
 */
final class CouponShowListRunnable implements Runnable {

	private CouponLoadRunnable holder;

	CouponShowListRunnable(CouponLoadRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// Shows the list, hides the empty view, then sets a fresh adapter over the usable coupons.
		MyCouponActivity
				.getListView(holder.activity).setVisibility(
						View.VISIBLE);
		MyCouponActivity
				.getEmptyView(holder.activity).setVisibility(
						View.GONE);
		MyCouponActivity
				.getListView(holder.activity)
				.setAdapter(
						new CouponAdapter(
								holder.activity,
								MyCouponActivity.getContext(holder.activity),
								MyCouponActivity
										.getCouponList(holder.activity)));
	}

}
