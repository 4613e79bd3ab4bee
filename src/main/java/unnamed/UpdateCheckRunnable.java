package unnamed;

import cn.zhui.client1821936.OptionListActivity;
import cn.zhui.client1821936.R;

/**
 * 检查更新的进程
 */
final class UpdateCheckRunnable implements Runnable {

	final UpdateItemListener holder;

	UpdateCheckRunnable(UpdateItemListener listener) {
		this.holder = listener;
	}

	@Override
	public final void run() {
		// Every outcome is posted to the activity handler, including an exception, rather than
		// touching views here.
		try {
			OptionListActivity activity = this.holder.owner.activity;
			String strUrl = AppConfig.getBaseUrl(activity, "")
					+ "/utility/Update." + AppConfig.pageExt + "?"
					+ AppConfig.getCommonParams(activity);
			UpdateInfo result = new UpdateInfo(HttpClient.request(activity, strUrl, 0,
					true, true));
			// A success status means a newer version was found. Any other status goes to
			// UpdateResultRunnable.
			if (result.status.success) {
				// 发现新版本
				final String message = holder.owner.activity
						.getString(R.string.btnTitleUpdate)
						+ "："
						+ holder.owner.activity.getString(R.string.lblUpdateFound)
						+ "\n" + holder.owner.activity.getString(R.string.UpdateVersion)
						+ "：" + result.version + "\n"
						+ holder.owner.activity.getString(R.string.UpdateFileSize) + "："
						+ result.fileSize;

				final String url = result.downloadUrl;
				holder.owner.activity.handler.post(new UpdateFoundRunnable(this, message, url));
			} else {
				this.holder.owner.activity.handler.post(new UpdateResultRunnable(this, result));
			}
		} catch (Exception e) {
			// Network or parsing failures are reported through UpdateErrorRunnable.
			holder.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
