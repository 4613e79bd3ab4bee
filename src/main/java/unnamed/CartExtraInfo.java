/*
 * Holds a group's prompt text, empty by default, and its product count; the view argument is not
 * kept.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopOrderCartView;

public final class CartExtraInfo {
	/** 组提示内容 **/
	String text = "";
	/** 商品总数 **/
	public int count;

	public CartExtraInfo(final WeShopOrderCartView view) {
	}
}
