/*
 * Controls how the shop detail page's WebView reacts to errors, finished pages and link clicks. A
 * load error becomes a toast posted through the detail view's handler, and a certificate error
 * stops the load. A finished page unblocks network images and syncs cookies. For each link,
 * ApiClient.handleUrl runs first, and then the URL is opened in one specific installed app, left
 * to the WebView, or resubmitted as an action.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client1821936.view.WeShopAroundDetailView;

/**
 * WebViewClient of the shop detail page.
 */
public final class AroundDetailWebViewClient extends WebViewClient {

    /**
     * Package-private so AroundDetailErrorToast can reach the detail view's activity.
     */
    final WeShopAroundDetailView aroundDetailView;

    public AroundDetailWebViewClient(
            final WeShopAroundDetailView aroundDetailView) {
        this.aroundDetailView = aroundDetailView;
    }

    @Override
    public final void onReceivedError(final WebView view,
            final int errorCode, final String description,
            final String failingUrl) {
        // The error is shown through the handler rather than directly, so the toast is built on
        // the thread where that handler runs.
        WeShopAroundDetailView.getHandler(aroundDetailView).post(
                new AroundDetailErrorToast(this, description));
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // Do not load pages with invalid certificates
        handler.cancel();
    }

    @Override
    public final void onPageFinished(final WebView view,
            final String url) {
        // Enable images loaded from network
        view.getSettings().setBlockNetworkImage(false);
        // Sync cookies
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view,
            String url) {
        // First check whether we should interpret the url scheme
        // somewhere else
        UrlResult urlResult = ApiClient
                .handleUrl(WeShopAroundDetailView.getActivity(aroundDetailView), url);
        // This prefix check comes before urlResult is looked at, so matching URLs land here even
        // when handleUrl reported them handled.
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Only an activity from one specific package is used, and pinning the intent to that
            // package keeps other apps from receiving it.
            for (ResolveInfo info : WeShopAroundDetailView.getActivity(aroundDetailView)
                    .getPackageManager()
                    .queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName
                        .equals("com.taobao.taobao")) {
                    intent.setPackage(info.activityInfo.packageName);
                    WeShopAroundDetailView.getActivity(aroundDetailView)
                            .startActivity(intent);
                    // This return and the one below both give false, so the WebView also loads the
                    // URL itself, whether or not the app was started.
                    return false;
                }
            }
            return false;
        } else if (urlResult.handled) {
            // Let the WebView load it
            super.shouldOverrideUrlLoading(view, url);
            return false;
        } else if (urlResult.type == ResultType.ACTIONGROUP) {
            // value must be an integer string, or NumberFormatException escapes this
            // callback. It is resubmitted as "actionitems:<n>".
            int action = Integer.parseInt(urlResult.value);
            ApiClient.handleUrl(WeShopAroundDetailView.getActivity(aroundDetailView),
                    "actionitems:" + action);
            return true;
        }
        // Any other URL returns true, so the WebView does not load it; handleUrl has already had
        // its chance to act on it.
        return true;
    }

}
