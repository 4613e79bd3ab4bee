/*
 * Shows a confirm dialog in the owning SettingsItemListener's activity; OK hands over to
 * ManageAccountClickListener, Cancel only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client1821936.R;

/**
 * Asks before opening the account management.
 */
final class AccountItemListener implements View.OnClickListener {
    /**
     * Its activity hosts the dialog, and the OK listener is given this listener.
     */
    final SettingsItemListener owner;

    AccountItemListener(SettingsItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(owner.activity).setTitle(R.string.prompt).setMessage(R.string.manage_account_confirm)
                .setPositiveButton(R.string.ok, new ManageAccountClickListener(this)).setNegativeButton(R.string.cancel, null).show();
    }
}
