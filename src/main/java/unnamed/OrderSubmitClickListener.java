/*
 * Submits the order by passing the order info's submitAction to ActionLauncher.launch with the
 * view's activity. The clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * 订单提交页按钮监听器
 */
public final class OrderSubmitClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;
	
    public OrderSubmitClickListener(WeShopOrderSubmitView view)
    {
    	this.view = view;
    }

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getOrderInfo(view).submitAction, null);
	}
}
