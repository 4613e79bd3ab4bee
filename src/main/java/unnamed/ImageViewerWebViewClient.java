/*
 * WebView client for the image viewer. It keeps the default page-finished handling and reports
 * each load error as a long toast. The toast joins the localized load-error text with the
 * description the WebView supplies.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client1821936.ImageViewerActivity;
import cn.zhui.client1821936.R;

public final class ImageViewerWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity = null;

  public ImageViewerWebViewClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    Toast.makeText(this.activity, this.activity.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
  }
}
