/*
 * Handles the rename button: the click starts a worker thread that calls the passport UserNameEdit
 * page with the new name and password, then reports the outcome. The server's message, or
 * request_failed with the exception text, is always shown through showToast, which moves to the UI
 * thread; on success the name is written to the login preferences before the activity finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client1821936.ChangeUsernameActivity;
import cn.zhui.client1821936.R;

/**
 * Renames the account, confirmed with its password; the server's message is shown, and on success
 * the stored user name changes and the screen closes.
 */
final class ChangeUsernameClickListener implements View.OnClickListener, Runnable {
    private final ChangeUsernameActivity activity;
    private final EditText nameEdit;
    private final EditText passwordEdit;

    ChangeUsernameClickListener(ChangeUsernameLayout parent, ChangeUsernameActivity activity, EditText nameEdit, EditText passwordEdit) {
        this.activity = activity;
        this.nameEdit = nameEdit;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void onClick(View v) {
        // The network call must not run on the UI thread, so run() happens on a new thread; each
        // click starts another.
        new Thread(this).start();
    }

    @Override
    public void run() {
        // Trimmed, so both the sent and the stored name lose surrounding spaces, while the
        // password is sent exactly as typed.
        String name = nameEdit.getText().toString().trim();
        String message;
        try {
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExt + "?NewUserName="
                    + URLEncoder.encode(name) + "&PassWord=" + URLEncoder.encode(passwordEdit.getText().toString())
                    + AppConfig.getCommonParams(activity);
            PassportResponse response = new PassportResponse(HttpClient.request(activity, url, 0, false, true));
            message = response.result.message;
            if (response.result.success) {
                // commit() writes synchronously, which is acceptable here because this runs off
                // the UI thread.
                activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
                activity.finish();
            }
        } catch (Exception ex) {
            message = activity.getString(R.string.request_failed) + ": " + ex.getMessage();
        }
        showToast(activity, message);
    }

    /** Shows the text on the activity's UI thread. */
    static void showToast(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
