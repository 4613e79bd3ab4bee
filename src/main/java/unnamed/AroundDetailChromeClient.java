/*
 * Wraps a base chrome client and replaces page JavaScript alerts. The detail view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client1821936.MyWebChromeClient;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundDetailView;

/**
 * Replaces page JavaScript alerts with a native dialog built on the web view's activity.
 */
public final class AroundDetailChromeClient extends MyWebChromeClient {

    public AroundDetailChromeClient(WeShopAroundDetailView detailView, WebChromeClient base) {
        super(base);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(R.string.prompt).setMessage(message)
                .setNegativeButton(R.string.okay, new JsAlertCancelListener(this));
        builder.setCancelable(true);
        builder.create();
        builder.show();
        // The alert result is cancelled at once, so the page's alert() call returns without
        // waiting for the button. Returning true stops the web view from showing its own dialog.
        result.cancel();
        return true;
    }

}
