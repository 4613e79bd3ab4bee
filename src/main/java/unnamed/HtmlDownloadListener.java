/*
 * Called by the web view when a page starts a download; the file's address goes to the system as a
 * VIEW intent, so another app opens it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a file the page offers for download to the apps that open its address. */
final class HtmlDownloadListener implements DownloadListener {
    private HtmlModeSetup setup;

    HtmlDownloadListener(HtmlModeSetup setup) {
        this.setup = setup;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long length) {
        // Uses only the URL. startActivity throws ActivityNotFoundException if no app handles the
        // address.
        setup.loader.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
