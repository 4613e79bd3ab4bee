package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * Click listener that dismisses the dialog given at construction. The view argument is not stored.
 */
public final class DialogDismissClickListener2 implements View.OnClickListener {
	private Dialog dialog;

	public DialogDismissClickListener2(
			final WeShopOrderSubmitView weShopOrderSubmitView,
			Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
