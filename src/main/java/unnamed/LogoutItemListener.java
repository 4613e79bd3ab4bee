/*
 * Opens a confirm dialog on the settings activity. Only its OK button hands on to
 * LogoutClickListener; Cancel has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client1821936.R;

/**
 * Asks before logging out.
 */
final class LogoutItemListener implements View.OnClickListener {
    final SettingsItemListener owner;

    LogoutItemListener(SettingsItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(owner.activity).setTitle(R.string.prompt).setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.ok, new LogoutClickListener(this)).setNegativeButton(R.string.cancel, null).show();
    }
}
