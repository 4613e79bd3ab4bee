package unnamed;

import android.view.View;

final class MenuOptionOneClickListener implements View.OnClickListener {
    private MenuListAdapter adapter;

    MenuOptionOneClickListener(MenuListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
    }
}
