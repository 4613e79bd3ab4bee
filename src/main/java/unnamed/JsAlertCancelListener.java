package unnamed;

import android.content.DialogInterface;

/** Closes the page's alert; the dialog closes itself. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
    JsAlertCancelListener(HtmlChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
