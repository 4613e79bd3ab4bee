/*
 * Shows the given message as a long toast on the activity reached through parent.listener.parent;
 * it must run on a thread with a Looper, as Toast requires.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordMessageRunnable implements Runnable {
    private ChangePasswordRunnable parent;
    private String message;

    ChangePasswordMessageRunnable(ChangePasswordRunnable parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.parent.activity, message, Toast.LENGTH_LONG).show();
    }
}
