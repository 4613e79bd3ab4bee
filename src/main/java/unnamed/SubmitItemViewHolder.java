/*
 * Holds the label view of one order submit discount row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/** 列表项ViewHolder **/
public final class SubmitItemViewHolder {
	TextView label;

	SubmitItemViewHolder(final WeShopOrderSubmitView view) {
	}
}
