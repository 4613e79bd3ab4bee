/*
 * Forwards a tap to a new MenuOptionsClickListener for the same adapter, so both listeners behave
 * identically.
 */
package unnamed;

import android.view.View;

final class MenuMoreClickListener implements View.OnClickListener {
    private MenuListAdapter adapter;

    MenuMoreClickListener(MenuListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        new MenuOptionsClickListener(adapter).onClick(view);
    }
}
