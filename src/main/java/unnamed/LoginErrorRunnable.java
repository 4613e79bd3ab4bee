/*
 * Shows a long toast on the activity reached through parent.listener.parent. The toast joins the
 * request-failed string, a colon and a space, and the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;

final class LoginErrorRunnable implements Runnable {
    private LoginRunnable parent;
    private Exception error;

    LoginErrorRunnable(LoginRunnable parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.parent.activity, parent.listener.parent.activity.getString(R.string.request_failed) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
