/*
 * Fetches one page of up to 20 coupons for the activity's current page and merges it into the
 * activity's shared list. The response, totals, last-page flag and list all live on the activity
 * and are read and written through its static accessors. After merging, it posts
 * CouponAppendRunnable for a non-empty list or CouponEmptyPageRunnable otherwise.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 加载下一页优惠券
 */
public final class CouponPageLoadRunnable implements Runnable {

	// 所属Activity
	final MyCouponActivity activity;

	public CouponPageLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	/**
	 * 加载下一页券列表
	 */
	@Override
	public final void run() {
		try {
			// 从网络加载
			Context context = MyCouponActivity.getContext(activity);
			int currentPage = MyCouponActivity.getCurrentPage(activity);
			String url = AppConfig.getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?&CurrentPage="
					+ currentPage + "&PageSize=20"
					+ AppConfig.getCommonParams(context);
			MyCouponActivity.setCouponResponse(activity,
					new CouponListResponse(HttpClient.request(context, url,
							0, true, false)));

			// A failed status, like any exception, posts nothing.
			if (MyCouponActivity.getCouponResponse(activity).status.success) {
				// 更新优惠券总数及总页数
				if (MyCouponActivity.getCouponResponse(activity).pageInfo != null) {
					// Without pageInfo the earlier totals stay, so the last-page test compares
					// against the old page count.
					MyCouponActivity.setTotalCount(activity,
							MyCouponActivity.getCouponResponse(activity).pageInfo.totalCount);
					MyCouponActivity.setPageCount(activity,
							MyCouponActivity.getCouponResponse(activity).pageInfo.pageCount);
				}

				// 如果是最后一页则停止
				if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getPageCount(activity)) {
					// For example, page 3 of 3 sets lastPage, while page 2 of 3 clears it.
					MyCouponActivity.getListView(activity).lastPage = true;
				} else {
					MyCouponActivity.getListView(activity).lastPage = false;
				}

				// 更新列表
				if (MyCouponActivity.getCurrentPage(activity) > 1) {
					// Later pages append, while page 1 replaces the list so a reload starts fresh.
					MyCouponActivity.getCouponList(activity).addAll(
							MyCouponActivity.getCouponResponse(activity).coupons);
				} else {
					MyCouponActivity.setCouponList(activity,
							MyCouponActivity.getCouponResponse(activity).coupons);
				}

				// Entries from otherCoupons are appended after the page's own coupons.
				if (MyCouponActivity.getCouponResponse(activity).otherCoupons != null
						&& MyCouponActivity.getCouponResponse(activity).otherCoupons.size() > 0) {
					MyCouponActivity.getCouponList(activity).addAll(
							MyCouponActivity.getCouponResponse(activity).otherCoupons);
				}

				if (MyCouponActivity.getCouponList(activity) != null
						&& MyCouponActivity.getCouponList(activity).size() > 0) {
					MyCouponActivity.getHandler(activity).post(
							new CouponAppendRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(
							new CouponEmptyPageRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
