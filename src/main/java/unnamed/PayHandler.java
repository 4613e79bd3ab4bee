/*
 * Handles payment result messages for the payment screen and acts only on what == 1. It closes the
 * wait dialog and pulls out the resultStatus value, then verifies the result with the stored pay
 * info's key. It then shows a notice, finishes with success, or shows an error chosen by status
 * code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client1821936.PaylistActivity;
import cn.zhui.client1821936.R;

/**
 * 支付结果处理器
 */
public final class PayHandler extends Handler {

	// 支付界面
	private PaylistActivity activity;

	public PayHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String result = (String) msg.obj;

			switch (msg.what) {
			case 1:
				// 关闭对话框
				activity.dismissDialog();

				try {
					// 解析返回结果
					int status_index = result.indexOf("resultStatus=");
					// For a result containing resultStatus={9000};, the status runs from just
					// after '=' through the first closing brace, giving {9000} with its braces
					// kept.
					int status_start_index = status_index
							+ ("resultStatus=").length();
					int status_end_index = result.indexOf("}",
							status_start_index) + 1;
					String status = result.substring(status_start_index,
							status_end_index);

					PayResultParser parser = new PayResultParser(result);
					int verifyResult = parser.verify(PaylistActivity.getPayInfo(activity).verifyKey);

					// Verification is checked before the status, so a verify result of 1 shows the
					// checking notice even when the status is {9000}.
					if (verifyResult == 1) {
						// 校验返回1时显示提示
						String msgVerify = activity
								.getResources().getString(
										R.string.lblProgressCheckPay);
						ApiClient.showAlert(activity, activity
								.getString(R.string.lblTitleInfo), msgVerify,
								android.R.drawable.ic_dialog_alert);
					} else if (status.equals("{9000}")) {
						// 支付成功
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					} else {
						// 支付失败,显示错误信息
						String strId = "alpay_error_"
								+ status.substring(1, status.length() - 1);
						// The braces are stripped to build a string resource name; for {6001} that
						// name is alpay_error_6001.
						int msgId = activity.getResources().getIdentifier(
								strId, "string", activity.getPackageName());
						ApiClient.showAlert(activity, activity
								.getString(R.string.lblTitleInfo), activity
								.getString(msgId), R.drawable.ic_dialog_error);
					}
				} catch (Exception ex) {
					// A parsing or lookup failure, such as a missing resource, shows the raw
					// result string instead.
					ex.printStackTrace();
					ApiClient.showAlert(activity, activity
							.getString(R.string.lblTitleInfo), result,
							R.drawable.ic_dialog_error);
				}
				break;
			default:
				break;
			}

			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
