/*
 * Opens the discount dialog for one cart group when its discount row is tapped. It passes the cart
 * view the group id plus that group's promotion list and discount list, both looked up in the cart
 * view by the same id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderCartView;

final class CartGroupClickListener implements View.OnClickListener {
	private CartListAdapter adapter;
	private CartProductItem itemInfo;

	CartGroupClickListener(CartListAdapter adapter, CartProductItem itemInfo) {
		this.adapter = adapter;
		this.itemInfo = itemInfo;
	}

	public final void onClick(View v) {
		WeShopOrderCartView.showDiscountDialog(
				this.adapter.cartView,
				this.itemInfo.groupId,
				this.adapter.cartView.promotionGroups.get(Integer
						.valueOf(this.itemInfo.groupId)),
				this.adapter.cartView.discountGroups.get(Integer
						.valueOf(this.itemInfo.groupId)));
	}
}
