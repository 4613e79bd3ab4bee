/*
 * Click handler bound to one cart row; it asks the cart view to select or unselect that row by its
 * position.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopCartView;

/**
 * Selects or unselects a goods row of the cart.
 */
final class ItemCheckClickListener implements View.OnClickListener {
    private CartAdapter adapter;
    private CartItem item;
    private int position;

    ItemCheckClickListener(CartAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public final void onClick(View v) {
        // Reads item.selected at click time, so the request is always the opposite of the row's
        // current state.
        WeShopCartView.select(adapter.cartView, position, !item.selected);
    }
}
