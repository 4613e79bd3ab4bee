/*
 * Begins saving the shown address as the default one. The click shows the loading dialog and hands
 * the work to AddressDetailSaveTask on a new thread, and that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopReceiverAddressDetailView;

/** 收货地址详情页,设为默认地址并保存的按钮监听器 */
public final class AddressDetailSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;
	public AddressDetailSaveClickListener(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		WeShopReceiverAddressDetailView.getLoadingDialog(view).show();
		new Thread(new AddressDetailSaveTask(this)).start();		
	}
}
