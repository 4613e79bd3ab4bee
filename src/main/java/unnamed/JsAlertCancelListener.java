/*
 * A button handler with an empty body; the client passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.WebChromeClient;

/** Closes the page's alert; the dialog closes itself. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
    JsAlertCancelListener(WebChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
