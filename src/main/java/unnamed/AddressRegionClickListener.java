/*
 * Each press shows the loading dialog and starts a new thread running CityListLoader. The loader
 * is given this listener, whose view field is package-visible.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

/** 收货地址增加页,地区选择按钮监听器 */
public final class AddressRegionClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	public AddressRegionClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		// The dialog is shown before the background request starts, and CityListLoader dismisses
		// it.
		view.loadingDialog.show();
		new Thread(new CityListLoader(this)).start();
	}
}
