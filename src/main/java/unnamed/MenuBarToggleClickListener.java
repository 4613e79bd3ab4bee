/*
 * Click handler that calls toggle on its menu bar each time it is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.BaseMenuBar;

public final class MenuBarToggleClickListener implements View.OnClickListener {
    private BaseMenuBar menuBar;
    public MenuBarToggleClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public void onClick(View view) {
        menuBar.toggle();
    }
}
