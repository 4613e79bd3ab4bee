package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client1821936.ImageViewerActivity;
import cn.zhui.client1821936.R;

public final class ImageViewerWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity = null;

  public ImageViewerWebViewClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
  }

  /**
   * Shows only the error description in the toast; the error code and failing URL are left out.
   */
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    Toast.makeText(this.activity, this.activity.getString(R.string.load_error) + ": " + paramString1, Toast.LENGTH_LONG).show();
  }
}
