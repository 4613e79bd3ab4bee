package unnamed;

import android.widget.Toast;

final class LoginFailedRunnable implements Runnable {
    private LoginRunnable parent;
    private ParsedResponse2 response;

    LoginFailedRunnable(LoginRunnable parent, ParsedResponse2 response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.parent.activity, response.result.message, Toast.LENGTH_LONG).show();
    }
}
