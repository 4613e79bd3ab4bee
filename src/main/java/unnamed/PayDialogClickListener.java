/*
 * Handles a pay dialog button by dismissing the dialog, then ending the payment screen with the
 * action's uiControl value as its result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.PaylistActivity;

/**
 * 支付对话框的点击监听器类
 */
public final class PayDialogClickListener implements
		DialogInterface.OnClickListener {

	// 所属Activity
	private PaylistActivity activity;

	public PayDialogClickListener(PaylistActivity activity) {
		this.activity = activity;
	}

	/**
	 * 关闭对话框并关闭所属界面
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
}
