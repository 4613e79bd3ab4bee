/*
 * Dialog button handler that starts a view intent for the address given at construction, using the
 * application's context.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client1821936.MyApplication;

/** Hands the confirmed download to the app that opens its address. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    DownloadConfirmListener(DownloadListener listener, String url) {
        // Only the address is kept, and the system chooses which app opens it.
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        MyApplication.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
