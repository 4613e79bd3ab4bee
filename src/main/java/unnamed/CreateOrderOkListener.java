/*
 * Dialog button handler that only dismisses the dialog; the pay task passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** OK on the plugin's failure: the pay list stays for another way of paying. */
final class CreateOrderOkListener implements DialogInterface.OnClickListener {
    CreateOrderOkListener(PayTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
