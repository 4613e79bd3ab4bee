/*
 * Loads the user's whole coupon list and stores it in the activity. It then posts either the list
 * display or the empty view to the activity's handler.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 加载优惠券列表进程
 */
public final class CouponLoadRunnable implements Runnable {

	// 所属Activity
	final MyCouponActivity activity;

	public CouponLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * 加载优惠券列表
	 */
	@Override
	public final void run() {
		try {
			// 从网络加载
			Context context = MyCouponActivity.getContext(activity);
			String url = AppConfig.getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ AppConfig.getCommonParams(context);
			CouponListResponse response = new CouponListResponse(
					HttpClient.request(context, url, 0, true, false));

			// Only a successful status changes anything. The list is read back from the activity
			// after being stored, so a null coupons field also leads to the empty view.
			if (response.status.success) {
				// 更新列表
				MyCouponActivity.setCouponList(activity,
						response.coupons);

				// 有数据时显示列表
				if (MyCouponActivity.getCouponList(activity) != null
						&& MyCouponActivity.getCouponList(activity).size() > 0) {
					MyCouponActivity.getHandler(activity).post(
							new CouponShowListRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(
							new CouponEmptyRunnable(this));
				}
			}
		} catch (Exception e) {
			// Exceptions are only printed, so a network failure leaves the screen as it was.
			e.printStackTrace();
		}
	}
}
