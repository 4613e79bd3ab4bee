/*
 * Holds the label view of one discount summary row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopOrderCartView;

/** 列表项ViewHolder **/
public final class CartSummaryViewHolder {
	TextView label;

	CartSummaryViewHolder(final WeShopOrderCartView view) {
	}
}
