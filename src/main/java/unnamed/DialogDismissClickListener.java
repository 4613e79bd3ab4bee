/*
 * Click listener that only dismisses the dialog it was built with, for buttons that close a popup
 * without further action.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 关闭弹出窗口的点击监听器
 */
public final class DialogDismissClickListener implements
		View.OnClickListener {

	// 弹出窗口
	private Dialog dialog;

	public DialogDismissClickListener(MyCouponActivity activity,
			Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 关闭弹出窗口
	 */
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
