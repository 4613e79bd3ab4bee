/*
 * Loads the popup ad's image off the main thread and shows it in the ad's ImageView.
 * doInBackground takes the image URL as its first parameter and either decodes a cached PNG from
 * app-private storage or downloads, scales and caches the image. onPostExecute then shows the
 * bitmap, marks the ad as shown and counts down the ad-loaded latch that AdPopupRunnable waits on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client1821936.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask {
	
	private Context context;
	final PhoneGap phoneGap;
	private ImageView imageView;
	/**
	 * The ad's actions; AdClickListener launches only the first one.
	 */
	ArrayList<ActionItem> actions;

	public AdImageLoadTask(PhoneGap phoneGap, Context context, ImageView imageView, ArrayList<ActionItem> actions) {
		super();
		this.phoneGap = phoneGap;
		this.context = context;
		this.imageView = imageView;
		this.actions = actions;
	}

	protected final Bitmap doInBackground(Object... params){
		return this.loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		// A null bitmap from a failed download or decode leaves the ad unmarked, so
		// AdPopupRunnable treats it as not shown.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (phoneGap.adConfig.displayType == 0)
				imageView.setOnClickListener(new AdClickListener(this));
			PhoneGap.setAdShown(phoneGap, true);
		}
		// Counted down whether or not loading succeeded, so the waiting thread is released either
		// way.
		PhoneGap.getAdLoadedLatch().countDown();
	}

	private Bitmap loadIcon(String... params) {
		Bitmap bitmap = null;
		try {
			String url = params[0];
			// The cache name is a fixed prefix plus AppUtil.md5 of the URL, so each URL maps to
			// one file, which already holds the scaled image.
			String fileName = "ZHUI_ICONCACHE_" + AppUtil.md5(url) + ".png";
			if (this.phoneGap.getFileStreamPath(fileName).exists())
				bitmap = BitmapFactory.decodeFile(this.phoneGap.getFileStreamPath(fileName).getAbsolutePath());
			else {
				Bitmap original = HttpClient.loadBitmap(this.context, url);
				int height = original.getHeight();
				int width = original.getWidth();
				// Scale the image to 60% of the screen width, keeping its aspect ratio
				int scaledWidth = 60 * this.phoneGap.getWindowManager().getDefaultDisplay().getWidth() / 100;
				// Example: a 720-pixel-wide screen gives scaledWidth 432, and a 300x200 source
				// then gets scaledHeight 432*200/300 = 288.
				int scaledHeight = scaledWidth * height / width;
				bitmap = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
				original.recycle();
				FileOutputStream outputStream = this.phoneGap.openFileOutput(fileName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
				outputStream.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

}
