/*
 * Reports a failed update check to the user as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;

/**
 * Shows why the update check failed.
 */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckRunnable parent;
    private Exception error;

    UpdateErrorRunnable(UpdateCheckRunnable parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        // The activity is reached through the parent chain: the check runnable, its item listener,
        // then the settings owner. The text is the failed-request string, a colon, then the
        // exception message; a null message prints as null.
        Toast.makeText(parent.itemListener.owner.activity, parent.itemListener.owner.activity.getString(R.string.request_failed)
                + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
