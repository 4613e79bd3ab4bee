/*
 * Checks the server for an app update and posts one of three runnables to the options activity's
 * handler. UpdateFoundRunnable gets a prepared message and download URL, and UpdateResultRunnable
 * gets the response when the status is not successful. UpdateErrorRunnable gets any exception.
 */
package unnamed;

import cn.zhui.client1821936.OptionListActivity;
import cn.zhui.client1821936.R;

/**
 * 检查更新的进程
 */
final class UpdateCheckRunnable implements Runnable {

	final UpdateItemListener itemListener;

	UpdateCheckRunnable(UpdateItemListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = this.itemListener.owner.activity;
			String url = AppConfig.getBaseUrl(activity, "")
					+ "/utility/Update." + AppConfig.pageExt + "?"
					+ AppConfig.getCommonParams(activity);
			UpdateInfo result = new UpdateInfo(HttpClient.request(activity, url, 0,
					true, true));
			// A successful status means a newer version exists. The message puts title and notice,
			// version and file size on separate lines, each label joined by a full-width colon.
			if (result.status.success) {
				// 发现新版本
				final String message = itemListener.owner.activity
						.getString(R.string.btnTitleUpdate)
						+ "："
						+ itemListener.owner.activity.getString(R.string.lblUpdateFound)
						+ "\n" + itemListener.owner.activity.getString(R.string.UpdateVersion)
						+ "：" + result.version + "\n"
						+ itemListener.owner.activity.getString(R.string.UpdateFileSize) + "："
						+ result.fileSize;

				itemListener.owner.activity.handler.post(new UpdateFoundRunnable(this, message, result.downloadUrl));
			} else {
				this.itemListener.owner.activity.handler.post(new UpdateResultRunnable(this, result));
			}
		} catch (Exception e) {
			itemListener.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
