/*
 * Toggles the selection of a supplier's header row, then gives the same new state to each goods
 * row that follows it in the cart list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopCartView;

/**
 * Selects or unselects a supplier's header row and the goods rows under it.
 */
final class SupplierCheckClickListener implements View.OnClickListener {
    private CartAdapter adapter;
    private int position;

    SupplierCheckClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        boolean selected = !adapter.items.get(position).selected;
        WeShopCartView.select(adapter.cartView, position, selected);
        // The walk stops at the first row whose price is null, or at the end of the list. For
        // example, a header at 2 with priced rows at 3 and 4 and a priceless row at 5 toggles rows
        // 2 to 4.
        for (int i = position + 1; i < adapter.items.size() && adapter.items.get(i).price != null; i++) {
            WeShopCartView.select(adapter.cartView, i, selected);
        }
    }
}
