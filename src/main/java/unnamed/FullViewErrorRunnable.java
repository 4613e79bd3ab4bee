/*
 * Shows an alert for a failed load of a full-list view, with the exception's message as its text.
 * Both buttons act on the view taken from the owning load runnable. Retry makes a new load
 * callback and calls reload, and exit finishes the view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListFullView;

/**
 * Shows why the full list could not load: Retry loads it again from its first page, Exit leaves it.
 */
final class FullViewErrorRunnable implements Runnable {
    private final FullViewLoadRunnable owner;
    private final Exception error;

    FullViewErrorRunnable(FullViewLoadRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        // Final so the anonymous button handlers can still use it after run has returned.
        final CListFullView view = owner.view;
        new AlertDialog.Builder(CListFullView.getActivity(view)).setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new FullViewLoadCallback(view).reload();
                    }
                })
                .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CListFullView.getActivity(view).finish();
                    }
                }).show();
    }
}
