/*
 * Dialog button handler that dismisses the dialog and starts nothing; the listener passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(DownloadListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
