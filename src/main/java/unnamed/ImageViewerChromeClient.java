/*
 * Sends WebView loading progress to the activity's window progress. It scales 0 to 100 into the 0
 * to 10000 range, so 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client1821936.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity = null;

  public ImageViewerChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int newProgress)
  {
    this.activity.setProgress(newProgress * 100);
  }
}
