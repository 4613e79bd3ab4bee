/*
 * Runs the logout request on its own thread and posts the outcome to the options activity's
 * handler. Only the StatusInfo object of the response is examined. A successful status posts
 * LogoutSuccessRunnable, while a failed status or any exception posts LogoutFailRunnable; both
 * dismiss the progress dialog.
 */
package unnamed;

import cn.zhui.client1821936.OptionListActivity;

/**
 * 执行退出请求的进程
 */
final class LogoutRequestRunnable implements Runnable {

	final LogoutClickListener clickListener;

	LogoutRequestRunnable(LogoutClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = clickListener.itemListener.owner
					.activity;
			String url = AppConfig.getBaseUrl(
					activity, "")
					+ "/weshop/login/WsUserLogout."
					+ AppConfig.pageExt
					+ "?"
					+ AppConfig.getCommonParams(activity);

			ApiResult status = new ApiResult(HttpClient.request(activity, url, 0,
					true, false).optJSONObject("StatusInfo"));
			if (status.success) {
				// 成功
				clickListener.itemListener.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				// 失败
				clickListener.itemListener.owner.activity.handler.post(new LogoutFailRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			clickListener.itemListener.owner.activity.handler.post(new LogoutFailRunnable(this));
		}

	}

}
