/*
 * Maps each list row to its own click listener by position, so the options list must show its rows
 * in the order of the rows array.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client1821936.OptionListActivity;

/**
 * The rows of the options: update check, logout, local settings, account.
 */
public final class SettingsItemListener implements AdapterView.OnItemClickListener {
    final OptionListActivity activity;
    private final View.OnClickListener[] rows;

    public SettingsItemListener(OptionListActivity activity) {
        this.activity = activity;
        rows = new View.OnClickListener[] {new UpdateItemListener(this), new LogoutItemListener(this),
                new OpenSettingsClickListener(this), new AccountItemListener(this)};
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position of 4 or more throws ArrayIndexOutOfBoundsException; the row's view is passed
        // on as the clicked view.
        rows[position].onClick(view);
    }
}
