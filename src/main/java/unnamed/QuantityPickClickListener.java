/*
 * Confirms the quantity chosen in the picker dialog on the order submit page. On click it closes
 * the dialog, stores the MyRange value as the goods quantity and shows that value through the
 * quantity_format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.MyRange;
import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * 订单提交页,数量选择确定按钮监听器
 */
public final class QuantityPickClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;
	private Dialog dialog;
	private MyRange range;
	
    public QuantityPickClickListener(WeShopOrderSubmitView view,Dialog dialog,MyRange range)
    {
    	this.submitView = view;
    	this.dialog = dialog;
    	this.range = range;
    }

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The same range value feeds both the stored quantity and the label. For example, a value
		// of 3 is stored as 3 and formatted into the label.
		WeShopOrderSubmitView.getGoodsInfo(submitView).quantity = range.getValue();
		WeShopOrderSubmitView.getQuantityText(submitView).setText(
				String.format(submitView.getResources().getString(R.string.quantity_format), range.getValue()));
	}
}
