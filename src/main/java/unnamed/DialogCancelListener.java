/*
 * Dialog button handler that only dismisses the dialog; the client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    DialogCancelListener(ChooseFileChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
