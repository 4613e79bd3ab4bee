package unnamed;

import android.view.View;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 优惠券内容为空的处理
 */
final class CouponEmptyRunnable implements Runnable {

	private CouponLoadRunnable holder;

	CouponEmptyRunnable(CouponLoadRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// Hides the list and shows the empty view.
		MyCouponActivity
				.getListView(holder.activity).setVisibility(
						View.GONE);
		MyCouponActivity
				.getEmptyView(holder.activity).setVisibility(
						View.VISIBLE);
	}

}
