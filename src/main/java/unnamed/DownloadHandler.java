/*
 * Applies download status messages to the activity's progress dialog: -1 shows an error text, 0
 * sets the maximum to 100, 1 updates the percentage, and 2 reports completion and installs the
 * downloaded APK. ApkDownloadThread sends these codes while it writes the file.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.WeShopPayActivity;

public final class DownloadHandler extends Handler {
	
	private WeShopPayActivity activity;
	
	public DownloadHandler(WeShopPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		// Messages are skipped if the handling thread has been interrupted.
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(message.what));
            switch (message.what) {
				case -1:
                    // The text comes from the message data under the key "error".
                    String error = message.getData().getString("error");
                    WeShopPayActivity.getDownloadDialog(this.activity).setMessage(error);
                    WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
                    break;
                case 0:
                    WeShopPayActivity.getDownloadDialog(this.activity).setMax(100);
                    break;
                case 1:
                    // Example: 300 of 1200 bytes gives 300*100/1200 = 25 percent.
                    int progress = activity.downloadedSize * 100 / activity.totalSize;
                    WeShopPayActivity.getDownloadDialog(this.activity).setProgress(progress);
                    break;
                case 2:
                    WeShopPayActivity.getDownloadDialog(this.activity).setMessage(this.activity.getResources().getString(R.string.download_done));
                    WeShopPayActivity.getDownloadDialog(this.activity).setCancelable(true);
                    // The same path that ApkDownloadThread writes to.
                    WeShopPayActivity.installApk(this.activity, this.activity.downloadDir + "/umspay.apk");
                    break;
            }
		}
		super.handleMessage(message);
	}

}
