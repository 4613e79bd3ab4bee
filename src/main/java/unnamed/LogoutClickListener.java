/*
 * Confirms logout from a dialog button. It shows the options screen's progress dialog, then starts
 * a new thread running LogoutRequestRunnable, whose outcome runnables dismiss that dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.OptionListActivity;

/**
 * 退出确认按钮点击监听器类
 */
final class LogoutClickListener implements
		android.content.DialogInterface.OnClickListener {

	final LogoutItemListener itemListener;

	LogoutClickListener(LogoutItemListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 显示等待对话框
		OptionListActivity.getProgressDialog(itemListener.owner.activity)
				.show();

		// 执行退出请求
		new Thread(new LogoutRequestRunnable(this)).start();
	}

}
