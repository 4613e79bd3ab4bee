/*
 * Toasts the status message of the update answer for a long duration, using the activity reached
 * through the check's item listener and its owner.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer when no update was found.
 */
final class UpdateResultRunnable implements Runnable {
    private UpdateCheckRunnable parent;
    private UpdateInfo result;

    UpdateResultRunnable(UpdateCheckRunnable parent, UpdateInfo result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        Toast.makeText(parent.itemListener.owner.activity, result.status.message, Toast.LENGTH_LONG).show();
    }
}
