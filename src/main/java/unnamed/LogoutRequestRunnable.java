package unnamed;

import cn.zhui.client1821936.OptionListActivity;

/**
 * 执行退出请求的进程
 */
final class LogoutRequestRunnable implements Runnable {

	final LogoutClickListener holder;

	LogoutRequestRunnable(LogoutClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = holder.holder.owner
					.activity;
			String strUrl = AppConfig.getBaseUrl(
					activity, "")
					+ "/weshop/login/WsUserLogout."
					+ AppConfig.pageExt
					+ "?"
					+ AppConfig.getCommonParams(activity);

			// Only the StatusInfo child of the response decides success.
			ApiResult r = new ApiResult(HttpClient.request(activity, strUrl, 0,
					true, false).optJSONObject("StatusInfo"));
			// Both outcomes are posted back through the activity handler.
			if (r.success) {
				// 成功
				holder.holder.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				// 失败
				holder.holder.owner.activity.handler.post(new LogoutFailRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			holder.holder.owner.activity.handler.post(new LogoutFailRunnable(this));
		}

	}

}
