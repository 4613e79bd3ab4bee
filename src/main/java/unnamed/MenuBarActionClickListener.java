/*
 * Click handler for the menu's exit row: it forwards the tap to the menu bar's menu listener
 * through onMenuAction, and does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.BaseMenuBar;

final class MenuBarActionClickListener implements View.OnClickListener {
    private MenuListAdapter adapter;
    MenuBarActionClickListener(MenuListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        if(BaseMenuBar.getMenuListener(adapter.menuBar) != null) {
            BaseMenuBar.getMenuListener(adapter.menuBar).onMenuAction();
            return;
        }
    }
}
