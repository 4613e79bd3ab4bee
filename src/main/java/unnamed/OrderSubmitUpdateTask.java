/*
 * Applies a price response to the order submit view, then replaces the coupon and points
 * deductions and redraws the total; a failed status only shows the status message.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * 更新价格信息（商品总金额、积分、优惠等）
 */
final class OrderSubmitUpdateTask implements Runnable {
	private OrderSubmitPriceLoadTask loader;
	private OrderPriceResponse response;

	OrderSubmitUpdateTask(OrderSubmitPriceLoadTask loader, OrderPriceResponse response) {
		this.loader = loader;
		this.response = response;
	}

	public final void run() {
		if (response.status.success) {
			WeShopOrderSubmitView.applyPriceResponse(loader.listener.view, response);

			// 优惠卷
			if (response.coupon.count > 0
					&& response.coupon.selected != null
					&& response.coupon.selected.amount != null
					&& !response.coupon.selected.amount.equals("")) {
				// The stored old amount is read and passed to removeDiscount before
				// setCouponAmount replaces it; in the other order the new amount would be removed.
				// For example, an old 5 and a new "8" give removeDiscount(5), then
				// applyDiscount(8).
				WeShopOrderSubmitView.removeDiscount(loader.listener.view, WeShopOrderSubmitView.getCouponAmount(loader.listener.view));
				// A non-numeric amount makes Double.parseDouble throw NumberFormatException out of
				// run.
				WeShopOrderSubmitView.setCouponAmount(loader.listener.view, Double.parseDouble(response.coupon.selected.amount));
				WeShopOrderSubmitView.applyDiscount(loader.listener.view, WeShopOrderSubmitView.getCouponAmount(loader.listener.view));
				WeShopOrderSubmitView.getTotalView(loader.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(loader.listener.view) + 
						String.format("%.2f", WeShopOrderSubmitView.getTotal(loader.listener.view)));
			}

			// 积分抵消
			if (response.points != null && response.points.selected != null && !response.points.selected.amount.equals("")) {
				// Points follow the same remove, store, apply order as the coupon, and the total
				// is redrawn again with the currency symbol and two decimals.
				WeShopOrderSubmitView.removeDiscount(loader.listener.view, WeShopOrderSubmitView.getPointsAmount(loader.listener.view));
				WeShopOrderSubmitView.setPointsAmount(loader.listener.view, Double.parseDouble(response.points.selected.amount));
				WeShopOrderSubmitView.applyDiscount(loader.listener.view, WeShopOrderSubmitView.getPointsAmount(loader.listener.view));
				WeShopOrderSubmitView.getTotalView(loader.listener.view).setText(WeShopOrderSubmitView.getCurrencySymbol(loader.listener.view) + 
						String.format("%.2f", WeShopOrderSubmitView.getTotal(loader.listener.view)));
			}
		} else {
			WeShopOrderSubmitView.showMessage(loader.listener.view, WeShopOrderSubmitView.getActivity(loader.listener.view), response.status.message);
		}
	}
}
