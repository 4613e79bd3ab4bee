/*
 * Dismisses the DialogInterface passed to onClick; the dialog given to the constructor is not
 * kept, so nothing else changes.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The shake error dialog's button: it only closes the dialog, so that the next shake tries again.
 */
final class ShakeErrorDismissListener implements DialogInterface.OnClickListener {
    ShakeErrorDismissListener(ShakeErrorDialog dialog) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
