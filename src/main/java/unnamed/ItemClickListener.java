package unnamed;

import android.view.View;

/**
 * Opens the detail of the goods of a cart row.
 */
final class ItemClickListener implements View.OnClickListener {
    private CartAdapter adapter;
    private CartItem item;

    ItemClickListener(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
