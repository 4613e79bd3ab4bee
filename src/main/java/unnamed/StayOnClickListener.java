/*
 * Both the constructor and onClick do nothing; the listener argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Stays in the app; the dialog closes itself. */
final class StayOnClickListener implements DialogInterface.OnClickListener {
    StayOnClickListener(HtmlTouchListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
