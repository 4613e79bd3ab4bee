/*
 * Opens the action attached to a tapped coupon, looked up in the activity's coupon list, and
 * ignores coupons that have no action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 优惠券项目的点击监听器
 */
public final class CouponItemClickListener implements
		AdapterView.OnItemClickListener {

	// 所属Activity
	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * 打开点击项目的动作
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The adapter position is one ahead of the list index, so position 1 reads the first
		// coupon at index 0.
		if (MyCouponActivity.getCouponList(
				activity).get(position - 1).action != null) {
			ActionLauncher.launch(
					MyCouponActivity.getContext(activity),
					MyCouponActivity.getCouponList(activity)
							.get(position - 1).action, null);
		}
	}

}
