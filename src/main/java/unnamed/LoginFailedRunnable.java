/*
 * Shows the status message of a password login answer as a long toast. The toast goes on the
 * activity reached through the login runnable's listener chain.
 */
package unnamed;

import android.widget.Toast;

final class LoginFailedRunnable implements Runnable {
    private LoginRunnable parent;
    private PasswordLoginResponse response;

    LoginFailedRunnable(LoginRunnable parent, PasswordLoginResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.parent.activity, response.result.message, Toast.LENGTH_LONG).show();
    }
}
