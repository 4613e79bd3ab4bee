/*
 * Closes the dialog when its button is pressed; the submit view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

public final class DialogInterfaceDismissListener implements DialogInterface.OnClickListener {
	public DialogInterfaceDismissListener(final WeShopOrderSubmitView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
