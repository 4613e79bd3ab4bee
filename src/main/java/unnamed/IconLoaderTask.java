/*
 * Loads an icon bitmap for the HTML-mode activity. It reads a file cache keyed by the URL's MD5,
 * or else downloads the image, scales it and writes it to the cache. doInBackground does the
 * loading. onPostExecute sets the image, attaches a click listener for display type 0 and marks
 * the icon as shown. It always counts down the activity's shared latch, even when loading fails
 * and the result is null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client1821936.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoaderTask extends AsyncTask
{
  final HtmlModeActivity activity;
  /**
   * The icon's click listener reads this list and launches its first entry.
   */
  ArrayList<ActionItem> actions;
  private Context context;
  private ImageView imageView;

  public IconLoaderTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList<ActionItem> actions)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.actions = actions;
  }

  private Bitmap loadIcon(String[] urls)
  {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      // Hashing the URL gives each URL one fixed file name, so a later load of the same URL
      // decodes the cached file instead of downloading it again.
      String fileName = "ZHUI_ICONCACHE_" + AppUtil.md5(url) + ".png";
      if (this.activity.getFileStreamPath(fileName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      }
      else
      {
        // Download, scale to 60% of the screen width and cache as PNG
        Bitmap original = HttpClient.loadBitmap(this.context, url);
        int height = original.getHeight();
        int width = original.getWidth();
        // The width is 60% of the display width, and the height keeps the aspect ratio. For
        // example, a display 1080 wide gives 648, and a 200x100 source becomes 648x324.
        int scaledWidth = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
        int scaledHeight = scaledWidth * height / width;
        bitmap = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
        // Only the scaled copy is kept, so the full-size download is released right away.
        original.recycle();
        // Private mode, so the cache file belongs to this app only.
        FileOutputStream outputStream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        try
        {
          bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
        }
        finally
        {
          outputStream.close();
        }
      }
    }
    catch (Exception e)
    {
      // A failure is printed here, and the method returns whatever bitmap exists by then. That is
      // null if the download or decode failed.
      e.printStackTrace();
    }
    return bitmap;
  }

  protected final Object doInBackground(Object[] params)
  {
    return loadIcon((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      // A click handler is attached only for display type 0.
      if (this.activity.adConfig.displayType == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setIconShown(this.activity, true);
    }
    HtmlModeActivity.getLatch().countDown();
  }
}
