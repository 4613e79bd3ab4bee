/*
 * Pairs a price detail title with its display text; the view argument is not kept.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/** 价格详情项 **/
public final class OrderPriceInfo {
	public String title;
	public String valueText;

	public OrderPriceInfo(final WeShopOrderSubmitView view) {
	}
}
