/*
 * Handler for the home row. It toggles the menu bar, then starts the main activity with clear-top
 * and single-top flags. An existing main instance is reused and the activities above it are
 * finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.main;

final class MenuHomeClickListener implements View.OnClickListener {
    private MenuListAdapter adapter;

    MenuHomeClickListener(MenuListAdapter adapter){
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        Intent intent = new Intent(adapter.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
