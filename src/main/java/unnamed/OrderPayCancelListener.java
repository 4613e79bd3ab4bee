/*
 * Dismisses the dialog first, then finishes the activity held by the OrderPayTask. The button
 * index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/** Cancel on the plugin's failure: leaves the pay screen, the order unpaid. */
final class OrderPayCancelListener implements DialogInterface.OnClickListener {
    private final OrderPayTask task;

    OrderPayCancelListener(OrderPayTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        task.activity.finish();
    }
}
