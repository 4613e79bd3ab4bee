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
  private HtmlModeSetup holder;

  HtmlChromeClient(HtmlModeSetup paramHtmlModeSetup, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.holder = paramHtmlModeSetup;
  }

  /**
   * WebView calls one of these overloads when a page asks for a file; each stores the callback on
   * the activity before starting the picker with request code 1.
   */
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
  {
    // Replaces any pending callback, and only images are offered.
    HtmlModeActivity.setUploadCallback(this.holder.holder.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.holder.holder.activity.startActivityForResult(Intent.createChooser(localIntent, this.holder.holder.activity.getString(R.string.filechooser)), 1);
  }

  public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
  {
    HtmlModeActivity.setUploadCallback(this.holder.holder.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.holder.holder.activity.startActivityForResult(Intent.createChooser(localIntent, this.holder.holder.activity.getString(R.string.filechooser)), 1);
  }

  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    // Ignored while another upload callback is pending; unlike the other overloads, this one
    // accepts any type and uses a different chooser title.
    if (HtmlModeActivity.getUploadCallback(this.holder.holder.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.holder.holder.activity, paramValueCallback);
      Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
      localIntent.addCategory("android.intent.category.OPENABLE");
      localIntent.setType("*/*");
      this.holder.holder.activity.startActivityForResult(Intent.createChooser(localIntent, this.holder.holder.activity.getString(R.string.chooseprogram)), 1);
    }
  }

  /**
   * Shows the page's message in a dialog the user must close with its button.
   */
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.holder.holder.activity).setTitle(R.string.prompt).setMessage(paramString2).setNegativeButton(R.string.okay, new JsAlertCancelListener(this));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    // The script is released at once, not when the dialog closes; returning true stops WebView
    // from showing its own alert.
    paramJsResult.cancel();
    return true;
  }
}
