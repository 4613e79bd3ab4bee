/*
 * Holds an item's id, code and name; the view argument is not kept.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderCartView;

public final class CartItemInfo {
	/** 标识 **/
	public int id;
	/** 代码 **/
	public String code;
	/** 名称 **/
	public String name;

	public CartItemInfo(final WeShopOrderCartView view) {
	}
}
