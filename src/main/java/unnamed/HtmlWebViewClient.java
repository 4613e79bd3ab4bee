/*
 * Turns network image loading back on each time a page finishes; the setup passed to the
 * constructor is not kept.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Lets the page's pictures load once the page itself has. */
final class HtmlWebViewClient extends WebViewClient {
    HtmlWebViewClient(HtmlModeSetup setup) {
    }

    public final void onPageFinished(WebView view, String url) {
        // Passing false lets the web view fetch the images it skipped while they were blocked.
        view.getSettings().setBlockNetworkImage(false);
        super.onPageFinished(view, url);
    }
}
