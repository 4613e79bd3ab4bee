/*
 * Gives a dialog a button listener whose clicks run no code of their own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;

public final class AddressAddEmptyDialogClickListener implements DialogInterface.OnClickListener {
	public AddressAddEmptyDialogClickListener(WeShopReceiverAddressAddView view) {
	}
	/**
	 * Takes no action for any button, and the view argument is not kept.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
