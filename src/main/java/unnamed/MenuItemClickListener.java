/*
 * Handles a tap on a menu row. It first toggles the adapter's menu bar, then launches the row's
 * ActionItem from the adapter's activity with a null third argument.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
    private MenuListAdapter adapter;
    private ActionItem item;

    MenuItemClickListener(MenuListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
