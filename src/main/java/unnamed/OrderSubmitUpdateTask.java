package unnamed;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * 更新价格信息（商品总金额、积分、优惠等）
 */
final class OrderSubmitUpdateTask implements Runnable {
	private OrderSubmitWrapper holder;
	private OrderPriceResponse response;

	OrderSubmitUpdateTask(OrderSubmitWrapper holder, OrderPriceResponse response) {
		this.holder = holder;
		this.response = response;
	}

	/**
	 * Applies one price response. On failure only the status message is shown and no amounts
	 * change.
	 */
	public final void run() {
		if (response.status.success) {
			WeShopOrderSubmitView.applyPriceResponse(holder.parent.view, response);

			// 优惠卷
			if (response.coupon.count > 0
					&& response.coupon.selected != null
					&& response.coupon.selected.amount != null
					&& !response.coupon.selected.amount.equals("")) {
				// The old amount goes to removeDiscount before setCouponAmount overwrites it, and
				// only then does the new amount go to applyDiscount. Swapping these steps would
				// lose the old value. Empty amounts are excluded above because parseDouble would
				// throw on them.
				WeShopOrderSubmitView.removeDiscount(holder.parent.view, WeShopOrderSubmitView.getCouponAmount(holder.parent.view));
				WeShopOrderSubmitView.setCouponAmount(holder.parent.view, Double.parseDouble(response.coupon.selected.amount));
				WeShopOrderSubmitView.applyDiscount(holder.parent.view, WeShopOrderSubmitView.getCouponAmount(holder.parent.view));
				WeShopOrderSubmitView.getTotalView(holder.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(holder.parent.view) + 
						String.format("%.2f", WeShopOrderSubmitView.getTotal(holder.parent.view)));
			}

			// 积分抵消
			if (response.points != null && response.points.selected != null && !response.points.selected.amount.equals("")) {
				// Same remove, store and apply order for the points amount, followed by the same
				// total refresh.
				WeShopOrderSubmitView.removeDiscount(holder.parent.view, WeShopOrderSubmitView.getPointsAmount(holder.parent.view));
				WeShopOrderSubmitView.setPointsAmount(holder.parent.view, Double.parseDouble(response.points.selected.amount));
				WeShopOrderSubmitView.applyDiscount(holder.parent.view, WeShopOrderSubmitView.getPointsAmount(holder.parent.view));
				WeShopOrderSubmitView.getTotalView(holder.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(holder.parent.view) + 
						String.format("%.2f", WeShopOrderSubmitView.getTotal(holder.parent.view)));
			}
		} else {
			WeShopOrderSubmitView.showMessage(holder.parent.view, WeShopOrderSubmitView.getHostActivity(holder.parent.view), response.status.message);
		}
	}
}
