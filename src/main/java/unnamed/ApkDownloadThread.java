/*
 * Downloads the file at the plugin_url resource into downloadDir on its own thread and records
 * byte counts in the activity. It reports through WeShopPayActivity.sendDownloadMessage with codes
 * 0 for start, 1 for each chunk, 2 for done and -1 for failure, matching the cases in
 * DownloadHandler.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	
	private DownloadClickListener owner;
	
	ApkDownloadThread(DownloadClickListener owner) {
		super();
		this.owner = owner;
	}

	public final void run() {
		try {
            URL url = new URL(owner.activity.getString(R.string.plugin_url));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = conn.getInputStream();
            // Total bytes from the response, which DownloadHandler uses as the percentage
            // denominator.
            owner.activity.totalSize = conn.getContentLength();
            File file = new File(owner.activity.downloadDir + "/umspay.apk");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            owner.activity.downloadedSize = 0;
            WeShopPayActivity.sendDownloadMessage(owner.activity, 0);
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
                owner.activity.downloadedSize += count;
                // One message per read of up to 1024 bytes, so a 1 MB file sends about 1024
                // progress messages.
                WeShopPayActivity.sendDownloadMessage(owner.activity, 1);
            }
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopPayActivity.sendDownloadMessage(owner.activity, -1);
            return;
        }
        // Sent only when the loop finished without an exception.
        WeShopPayActivity.sendDownloadMessage(owner.activity, 2);
	}
}
