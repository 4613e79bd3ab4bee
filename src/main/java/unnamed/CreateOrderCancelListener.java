/*
 * Dialog button handler that dismisses the dialog and then finishes the activity held by the pay
 * task, which it keeps only to reach that activity.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel on the plugin's failure: leaves the pay list, the order unpaid. */
final class CreateOrderCancelListener implements DialogInterface.OnClickListener {
    private final PayTask task;

    CreateOrderCancelListener(PayTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.activity.finish();
    }
}
