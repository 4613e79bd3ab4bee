/*
 * Click handler bound to one cart row; it opens the order submit screen for that row's cart id
 * through WeShopCartView.open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCartView;

/**
 * Buys one cart row: opens the order submit screen for it, whose order reloads the cart (request 60123).
 */
final class ItemSubmitClickListener implements View.OnClickListener {
    private CartAdapter adapter;
    private CartItem item;

    ItemSubmitClickListener(CartAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // The parameter is a query fragment, so cart id 42 gives "&CartID=42"; 200102 and 60123 go
        // through unchanged.
        WeShopCartView.open(adapter.cartView, 200102, R.string.order_submit_title, "&CartID=" + item.cartId, 60123);
    }
}
