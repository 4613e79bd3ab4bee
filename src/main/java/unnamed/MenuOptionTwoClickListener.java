package unnamed;

import android.view.View;

final class MenuOptionTwoClickListener implements View.OnClickListener {
    private MenuListAdapter adapter;

    MenuOptionTwoClickListener(MenuListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        new MenuOptionOneClickListener(adapter).onClick(view);
    }
}
