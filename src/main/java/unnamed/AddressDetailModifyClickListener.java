/*
 * Opens the address editor from the address detail page. On click it starts BaseActivity for a
 * result, passing the current receiver info, a modify flag and an action item of type 213, with
 * request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopReceiverAddressDetailView;

/** 收货地址详情页,修改按钮监听器 */
public final class AddressDetailModifyClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;
	
    public AddressDetailModifyClickListener(WeShopReceiverAddressDetailView view)
    {
    	this.view = view;
    }

	@Override
	public void onClick(View v) {
		// The loading dialog is shown and dismissed within this one call, because
		// startActivityForResult only queues the launch and returns at once.
		WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
		ActionItem item = new ActionItem();
		item.actionType = 213;
		intent.putExtra("ActionItem", item);	
		WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);		
		WeShopReceiverAddressDetailView.getLoadingDialog(view).dismiss();		
	}
}
