/*
 * A click opens a confirm dialog over the HTML-mode activity. Its positive button runs
 * ExitDialogClickListener, which receives this listener and, through it, the setup.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import cn.zhui.client1821936.R;

/** Asks before leaving the app. */
final class HtmlExitClickListener implements View.OnClickListener {
    final HtmlModeSetup setup;

    HtmlExitClickListener(HtmlModeSetup setup) {
        this.setup = setup;
    }

    public final void onClick(View view) {
        // The cancel button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(setup.loader.activity).setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt).setMessage(R.string.exit_confirm)
                .setPositiveButton(R.string.ok, new ExitDialogClickListener(this)).setNegativeButton(R.string.cancel, null).show();
    }
}
