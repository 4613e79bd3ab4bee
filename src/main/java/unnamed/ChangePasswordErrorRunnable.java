/*
 * Shows a long toast on the activity reached through parent.listener.parent, reading
 * request_failed, a colon and the exception's message; an exception without a message makes the
 * text end in null.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;

final class ChangePasswordErrorRunnable implements Runnable {
    private ChangePasswordRunnable parent;
    private Exception error;

    ChangePasswordErrorRunnable(ChangePasswordRunnable parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.parent.activity, parent.listener.parent.activity.getString(R.string.request_failed) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
