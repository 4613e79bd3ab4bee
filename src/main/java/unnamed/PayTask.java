/*
 * Requests payment details for an order in the background, then hands off to a payment channel on
 * the UI thread. requestPay stores the pay info on PaylistActivity, and onPostExecute reads the
 * order id back from there. Pay type 1 goes through PayService with the activity's handler and pay
 * type 2 through PayCheckHelper. Other types do nothing after a successful request.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client1821936.PaylistActivity;
import cn.zhui.client1821936.R;

/**
 * 执行支付的异步任务类
 */
public final class PayTask extends AsyncTask {

	// 所属Activity
	final PaylistActivity activity;

	// 支付信息
	private ActionItem payInfo;

	// 当前上下文
	private Context context;

	// 支付类型代码
	private int payType;

	/**
	 * 执行支付任务
	 */
	@Override
	protected final Object doInBackground(Object[] arg0) {
		// Runs on AsyncTask's worker thread; the Boolean it returns arrives in onPostExecute on
		// the UI thread.
		return this.requestPay();
	}

	/**
	 * 完成支付操作
	 */
	@Override
	protected final void onPostExecute(Object result) {
		// 支付请求的结果
		Boolean isSuccess = (Boolean) result;

		// A false result closes the progress and says the request failed. requestPay never returns null.
		if (isSuccess) {
			try {
				switch (payType) {
				case 1:
					// 通过支付接口来进行支付
					// 初始化支付接口
					PayService alipay = new PayService();

					// 进行支付请求
					if (alipay.pay(PaylistActivity.getPayInfo(activity).orderId,
							PaylistActivity.getHandler(activity), 1, activity)) {
						// The current dialog is swapped for a wait dialog, stored on the activity,
						// only when PayService accepts the request.
						activity.dismissDialog();

						// 显示等待对话框
						PaylistActivity.setProgressDialog(activity,
								ApiClient.showProgress(activity, null, activity
										.getString(R.string.lblProgressAlipay),
										false));
					}
					break;
				case 2:
					// 调用支付插件
					activity.dismissDialog();
					String OrderID = PaylistActivity.getPayInfo(activity).orderId;

					// 支付插件返回结果
					int createResult = PayCheckHelper.startPay(activity, null,
							null, OrderID, "00");

					// A nonzero code from startPay means order creation failed, and the user
					// chooses between OK and Cancel listeners bound to this task.
					if (createResult != 0) {
						// 创建失败
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setIcon(R.drawable.ic_dialog_caution).setTitle(
								R.string.lblTitleInfo).setMessage(
								R.string.msg_ERROR_CREATEORDER).setPositiveButton(
								R.string.btnOK, new CreateOrderOkListener(this))
								.setNegativeButton(R.string.btnCancel,
										new CreateOrderCancelListener(this));
						AlertDialog dialog = builder.create();
						dialog.show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				// Any exception from either channel ends in a generic unexpected-error toast.
				Toast.makeText(activity, R.string.msgErrorUnexpected,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// The open dialog is closed before the failure toast, so the screen is not left
			// waiting.
			activity.dismissDialog();
			Toast.makeText(activity, R.string.request_failed,
					Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(isSuccess);
	}

	public PayTask(PaylistActivity activity, ActionItem payInfo,
			Context context, int payType) {
		this.activity = activity;
		this.payInfo = payInfo;
		this.context = context;
		this.payType = payType;
	}

	/**
	 * 请求支付
	 */
	private Boolean requestPay() {
		boolean result = false;
		try {
			// actionParam is appended with no separator, so it must be empty or begin with "&".
			// The common params follow uiControl directly.
			String strUrl = AppConfig.getBaseUrl(context, payInfo.baseUrl)
					+ "/pay/PayGet." + AppConfig.pageExt + "?ActionID="
					+ payInfo.actionId + "&SourceID=" + payInfo.sourceId + "&ZID="
					+ payInfo.zid + payInfo.actionParam + "&PayType="
					+ String.valueOf(payType) + "&UIControl="
					+ payInfo.uiControl + AppConfig.getCommonParams(context);

			// cacheTime is passed through, and the boolean flag after it is true only when
			// cacheTime is zero or more.
			PayGetResponse payInfoResult = new PayGetResponse(HttpClient.request(context,
					strUrl, payInfo.cacheTime, payInfo.cacheTime >= 0, false));
			PaylistActivity.setPayInfo(activity, payInfoResult);
			// Success is read back from the stored response; a network or parse error leaves
			// result false.
			result = PaylistActivity.getPayInfo(activity).status.success;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

}
