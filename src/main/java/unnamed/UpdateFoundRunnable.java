/*
 * Shows a found update in a dialog titled with the update string and offering a single OK button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;

/**
 * Shows the version and size of the update found, and where to download it.
 */
final class UpdateFoundRunnable implements Runnable {
    private UpdateCheckRunnable parent;
    private String message;
    private String url;

    UpdateFoundRunnable(UpdateCheckRunnable parent, String message, String url) {
        this.parent = parent;
        this.message = message;
        this.url = url;
    }

    @Override
    public void run() {
        // The message and the download URL go on separate lines. The OK button has a null
        // listener, so pressing it only closes the dialog, and the activity comes from the parent
        // chain.
        new AlertDialog.Builder(parent.itemListener.owner.activity).setTitle(R.string.btnTitleUpdate)
                .setMessage(message + "\n" + url).setPositiveButton(R.string.ok, null).show();
    }
}
