/*
 * Web view client for module pages. It logs page starts, cancels on any SSL error, and on finish
 * turns image loading back on and clears the page's loading flag. It also routes mailto, geo and
 * tel links to other apps and hands other urls to ApiClient.handleUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client1821936.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {

    private ModulePageView pageView;

    public ModulePageWebViewClient(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means a page with a certificate error does not load.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Images are enabled only after the page finishes, so any blocking set for the first load
        // ends here.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        // Clears the flag that ModulePageFetchTask set for an HTML page.
        ModulePageView.setLoading(pageView, false);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from loading the url itself. It returns false only
        // when handleUrl reports handled.
        boolean handled = true;
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getActivity(pageView).startActivity(intent);
        } else {
            UrlResult result = ApiClient.handleUrl(ModulePageView.getActivity(pageView), url);
            if (result.handled) {
                super.shouldOverrideUrlLoading(view, url);
                handled = false;
            } else {
                // For an action group, the value must be an integer. For example, "12" makes a
                // second call with "actionitems:12", while a non-numeric value throws
                // NumberFormatException.
                if (result.type == ResultType.ACTIONGROUP) {
                    int categoryId = Integer.parseInt(result.value);
                    ApiClient.handleUrl(ModulePageView.getActivity(pageView), "actionitems:" + categoryId);
                }
            }
        }
        return handled;
    }
}
