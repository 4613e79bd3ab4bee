package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client1821936.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity = null;

  public ImageViewerChromeClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    // WebView reports 0 to 100 and the activity's progress runs to 10000, so 50 becomes 5000.
    this.activity.setProgress(paramInt * 100);
  }
}
