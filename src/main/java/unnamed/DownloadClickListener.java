/*
 * Starts the plugin download when the user accepts the prompt. It builds a horizontal,
 * non-cancelable progress dialog and stores it in the activity, where DownloadHandler updates it,
 * then starts ApkDownloadThread and dismisses the prompt.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.WeShopPayActivity;

public final class DownloadClickListener implements android.content.DialogInterface.OnClickListener {
	
	final WeShopPayActivity activity;

	public DownloadClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}
		
	public final void onClick(DialogInterface dialog, int button) {
		// The dialog is stored before the thread starts because DownloadHandler reads it on the
		// first message.
		WeShopPayActivity.setDownloadDialog(this.activity, new ProgressDialog(activity));
        WeShopPayActivity.getDownloadDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        WeShopPayActivity.getDownloadDialog(this.activity).setTitle(activity.getResources().getString(R.string.prompt));
        WeShopPayActivity.getDownloadDialog(this.activity).setMessage(activity.getResources().getString(R.string.downloading));
        WeShopPayActivity.getDownloadDialog(this.activity).setIndeterminate(false);
        // Stays non-cancelable until DownloadHandler enables cancel after success or failure.
        WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(false);
        WeShopPayActivity.getDownloadDialog(this.activity).setCanceledOnTouchOutside(false);
        WeShopPayActivity.getDownloadDialog(this.activity).setProgress(0);
        // After this increment the bar starts at 1 rather than 0.
        WeShopPayActivity.getDownloadDialog(this.activity).incrementProgressBy(1);
        WeShopPayActivity.getDownloadDialog(this.activity).show();
        new ApkDownloadThread(this).start();
        dialog.dismiss();
	}
}
