package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.view.WeShopAroundDetailView;

/**
 * Ignores the view passed in. Each download start shows a confirm dialog on the current activity,
 * and the URL goes only to the confirm listener.
 */
public final class AroundDetailDownloadListener implements DownloadListener {

    public AroundDetailDownloadListener(final WeShopAroundDetailView wsadv) {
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
                        2130837672)
                .setTitle(2131165224)
                .setMessage(
                        2131165373)
                .setPositiveButton(2131165221,
                        new DownloadConfirmListener(this, url))
                .setNegativeButton(2131165222,
                        new DownloadCancelListener(this)).show();
    }

}
