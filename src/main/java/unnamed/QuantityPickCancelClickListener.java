/*
 * Closes the dialog it was made with, whatever view was clicked, without applying anything;
 * dismissing still fires any dismiss listener set on that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * Click listener that dismisses the dialog given at construction. The view argument is not stored.
 */
public final class QuantityPickCancelClickListener implements View.OnClickListener {
	private Dialog dialog;

	public QuantityPickCancelClickListener(
			final WeShopOrderSubmitView view,
			Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
