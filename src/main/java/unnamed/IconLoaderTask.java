package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client1821936.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads one icon from the first URL, caches it in app-private storage, and counts the shared latch
 * down when done.
 */
public final class IconLoaderTask extends AsyncTask
{
  final HtmlModeActivity activity;
  ArrayList items;
  private Context context;
  private ImageView imageView;

  public IconLoaderTask(HtmlModeActivity paramHtmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = paramHtmlModeActivity;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  private Bitmap loadIcon(String[] paramArrayOfString)
  {
    Bitmap localBitmap1 = null;
    try
    {
      String str = paramArrayOfString[0];
      // The file name comes from an MD5 of the URL, so each URL maps to one cache file.
      String strName = "ZHUI_ICONCACHE_" + AppUtil.md5(str) + ".png";
      if (this.activity.getFileStreamPath(strName).exists())
      {
        localBitmap1 = BitmapFactory.decodeFile(this.activity.getFileStreamPath(strName).getAbsolutePath());
      }
      else
      {
        // Download, scale to 60% of the screen width and cache as PNG
        Bitmap localBitmap2 = HttpClient.loadBitmap(this.context, str);
        int i = localBitmap2.getHeight();
        int j = localBitmap2.getWidth();
        // Width is 60% of the screen with the aspect kept: a 720 px screen and a 200x100 image
        // give 432x216.
        int k = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
        int m = k * i / j;
        localBitmap1 = Bitmap.createScaledBitmap(localBitmap2, k, m, true);
        localBitmap2.recycle();
        // Mode 0 is private, so the cache file belongs to this app only.
        FileOutputStream localFileOutputStream = this.activity.openFileOutput(strName, 0);
        try
        {
          // PNG is lossless, so the quality value 90 has no effect.
          localBitmap1.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        }
        finally
        {
          localFileOutputStream.close();
        }
      }
    }
    catch (Exception localException)
    {
      // A failure before scaling returns null; a failure while writing the cache still returns the
      // scaled bitmap.
      localException.printStackTrace();
    }
    return localBitmap1;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadIcon((String[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      // A click handler is attached only for display type 0.
      if (this.activity.adConfig.displayType == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setIconShown(this.activity, true);
    }
    // Counted down even when no icon loaded, so anything waiting on the latch is never left
    // blocked.
    HtmlModeActivity.getLatch().countDown();
  }
}
