/*
 * Claims a coupon by code over the network. The parsed response is posted through the activity's
 * handler to a success or failure runnable. Each outcome (success, rejection or any exception)
 * posts a runnable that dismisses the progress dialog.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import org.json.JSONObject;

import cn.zhui.client1821936.MyCouponActivity;
import cn.zhui.client1821936.R;

/**
 * 领取优惠券
 */
public final class CouponDrawRunnable implements Runnable {

	// 所属Activity
	final MyCouponActivity activity;

	// 券码
	private String code;

	public CouponDrawRunnable(MyCouponActivity activity,
			String code) {
		this.activity = activity;
		this.code = code;
	}

	/**
	 * 领取券
	 */
	@Override
	public final void run() {
		try {
			// 从网络加载
			Context context = MyCouponActivity.getContext(activity);
			// URL-encoding keeps symbols in a typed code, such as '&' or spaces, from breaking the
			// query string.
			String url = AppConfig.getBaseUrl(context, "")
					+ "/weshop/coupon/WsDrawCoupon.json?key="
					+ URLEncoder.encode(code, "UTF-8")
					+ AppConfig.getCommonParams(context);
			CouponDrawResponse drawResponse = new CouponDrawResponse(
					HttpClient.request(context, url, 0, true, false));

			if (drawResponse.status.success) {
				// 新领取的优惠券
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawSuccessRunnable(this, drawResponse));
			} else {
				// 处理出错信息
				MyCouponActivity.getHandler(activity).post(
						new CouponDrawFailRunnable(this, drawResponse));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// An empty response object supplies a status whose message is replaced with the
			// generic request-failed text, so the failure runnable has something to toast.
			CouponDrawResponse failed = new CouponDrawResponse(new JSONObject());
			failed.status.message = activity.getString(R.string.request_failed);
			MyCouponActivity.getHandler(activity).post(new CouponDrawFailRunnable(this, failed));
		}
	}
}
