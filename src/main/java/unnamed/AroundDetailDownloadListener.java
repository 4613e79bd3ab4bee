/*
 * Intercepts WebView download requests and asks the user to confirm first; nothing is downloaded
 * here. Confirming hands the URL to DownloadConfirmListener, and cancelling goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundDetailView;

public final class AroundDetailDownloadListener implements DownloadListener {

    /**
     * The detail view is not kept, and the dialog is built on the application-wide context
     * instead.
     */
    public AroundDetailDownloadListener(final WeShopAroundDetailView detailView) {
    }

    /**
     * Implement the download handler.
     */
    @Override
    public final void onDownloadStart(final String url,
            final String userAgent,
            final String contentDisposition, final String mimetype,
            final long contentLength) {
        // Ask for confirmation before downloading
        new AlertDialog.Builder(MyApplication.context)
                .setIcon(
                        R.drawable.dialog_alert)
                .setTitle(R.string.prompt)
                .setMessage(
                        R.string.confirm_download)
                .setPositiveButton(R.string.ok,
                        new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel,
                        new DownloadCancelListener(this)).show();
    }

}
