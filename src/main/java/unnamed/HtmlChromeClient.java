/*
 * Chrome client for the HTML-mode activity. It sends page file uploads to a system content chooser
 * and shows script alerts as a native dialog. Each openFileChooser overload stores the page's
 * callback in the activity and starts the chooser with request code 1. The activity's result
 * handling can then return the picked file through that stored callback. The overloads with more
 * arguments limit the picker to images and always replace any stored callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client1821936.HtmlModeActivity;
import cn.zhui.client1821936.MyWebChromeClient;
import cn.zhui.client1821936.R;

final class HtmlChromeClient extends MyWebChromeClient
{
  private HtmlModeSetup setup;

  HtmlChromeClient(HtmlModeSetup setup, WebChromeClient webChromeClient)
  {
    super(webChromeClient);
    this.setup = setup;
  }

  public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadCallback(this.setup.loader.activity, uploadMsg);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.setup.loader.activity.startActivityForResult(Intent.createChooser(intent, this.setup.loader.activity.getString(R.string.filechooser)), 1);
  }

  public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
    HtmlModeActivity.setUploadCallback(this.setup.loader.activity, uploadMsg);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.setup.loader.activity.startActivityForResult(Intent.createChooser(intent, this.setup.loader.activity.getString(R.string.filechooser)), 1);
  }

  /**
   * This form starts a picker only when no callback is pending, so a second request made before a
   * result arrives is ignored. It accepts every MIME type and uses a different chooser title.
   */
  public final void openFileChooser(ValueCallback uploadMsg)
  {
    if (HtmlModeActivity.getUploadCallback(this.setup.loader.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.setup.loader.activity, uploadMsg);
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      this.setup.loader.activity.startActivityForResult(Intent.createChooser(intent, this.setup.loader.activity.getString(R.string.chooseprogram)), 1);
    }
  }

  /**
   * The alert is a non-cancelable dialog with a single OK button. result.cancel() finishes the
   * script's alert call at once instead of waiting for the button, so the page is not held up.
   * Returning true tells the WebView that the alert was handled here.
   */
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.setup.loader.activity).setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.okay, new JsAlertCancelListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    result.cancel();
    return true;
  }
}
