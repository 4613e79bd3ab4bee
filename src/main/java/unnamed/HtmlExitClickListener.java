package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** Asks before leaving the app. */
final class HtmlExitClickListener implements View.OnClickListener {
    final HtmlModeSetup setup;

    HtmlExitClickListener(HtmlModeSetup setup) {
        this.setup = setup;
    }

    public final void onClick(View view) {
        ask(setup, new ExitDialogClickListener(this));
    }

    static void ask(HtmlModeSetup setup, DialogInterface.OnClickListener leave) {
        new AlertDialog.Builder(setup.holder.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
                .setPositiveButton(2131165221, leave).setNegativeButton(2131165222, null).show();
    }
}
