/*
 * Toggles the adapter's menu bar, then starts OptionListActivity from the adapter's activity. The
 * explicit intent carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.OptionListActivity;

final class MenuOptionsClickListener implements View.OnClickListener {
    private MenuListAdapter adapter;

    MenuOptionsClickListener(MenuListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class));
    }
}
