/*
 * Requests payment data for an order from the server in the background, then starts the flow for
 * the chosen pay type on the main thread. requestPayOrder builds the WsOrderPay URL, stores the
 * parsed reply in the activity and reports success from its status. onPostExecute reads the stored
 * reply's data and, by payType 1 to 5, hands it to PayService, PayCheckHelper, ActionLauncher or
 * the Initialize activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

public final class OrderPayTask extends AsyncTask {
	
	final WeShopPayActivity activity;
	/**
	 * Pay type of the selected row, also sent to the server as PayType.
	 */
	private int payType;
	private long orderId;
	private String orderIds;
	private Context context;

	public OrderPayTask(WeShopPayActivity activity, String orderIds, long orderId, Context context, int payType) {
		super();
		this.activity = activity;
		this.orderId = orderId;
		this.orderIds = orderIds;
		this.context = context;
		this.payType = payType;
	}

	protected final Boolean doInBackground(Object... params) {
		boolean success = this.requestPayOrder();
		return success;
	}

	protected final void onPostExecute(Object value) {
		Boolean success = (Boolean) value;
		// doInBackground always returns a boxed boolean, so this unboxing has no null case.
		if (success) {
			try {
				ActionItem item = new ActionItem();
				switch (payType) {
					case 1:
						String payId = WeShopPayActivity.getPayResponse(this.activity).data;
						Handler handler = WeShopPayActivity.getHandler(this.activity);
						// pay reports whether the payment started; only then is the loading dialog
						// replaced by a new progress dialog stored in the activity.
						boolean started = new PayService().pay(payId, handler, 1, this.activity);
						if (started) {
		                    this.activity.hideLoading();
		                    WeShopPayActivity.setLoadingDialog(this.activity, ApiClient.showProgress(this.activity, null, this.activity.getString(R.string.lblProgressAlipay), false));
		                }
						break;
					case 2:
						this.activity.hideLoading();
	                    String postion = WeShopPayActivity.getPayResponse(this.activity).data;
	                    // A nonzero result shows an error dialog with OK to dismiss and Cancel
	                    // handled by OrderPayCancelListener.
	                    int result = PayCheckHelper.startPay(this.activity, null, null, postion, "00");
		                if (result != 0) {
		                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		                    builder.setIcon(R.drawable.dialog_alert);
		                    builder.setTitle(R.string.prompt);
		                    builder.setMessage(R.string.msg_ERROR_CREATEORDER);
		                    builder.setPositiveButton(R.string.btnOK, new DismissClickListener(this.activity));
		                    builder.setNegativeButton(R.string.btnCancel, new OrderPayCancelListener(this));
		                    AlertDialog dialog1 = builder.create();
		                    dialog1.show();
		                }
						break;
					case 3:
						this.activity.hideLoading();
	                    // Types 3 and 4 both launch an ActionItem of type 10 carrying the reply
	                    // data, after setting the activity's waiting-result flag.
	                    item.actionType = 10;
	                    item.value = WeShopPayActivity.getPayResponse(this.activity).data;
	                    WeShopPayActivity.setWaitingResult(this.activity, true);
	                    ActionLauncher.launch(this.context, item, null);
						break;
					case 4:
						this.activity.hideLoading();
	                    item.actionType = 10;
	                    item.value = WeShopPayActivity.getPayResponse(this.activity).data;
	                    WeShopPayActivity.setWaitingResult(this.activity, true);
	                    ActionLauncher.launch(this.context, item, null);
						break;
					case 5:
						this.activity.hideLoading();
	                    String signData = WeShopPayActivity.getPayResponse(this.activity).data;
	                    if(signData != null){
	                    	// Example: "a|b||d" gives values[2] = "" and the missing-sign toast,
	                    	// while "a|b|" yields only two fields because split drops trailing
	                    	// empty strings, so values[2] throws and the catch shows
	                    	// msgErrorUnexpected.
	                    	String[] values = signData.split("\\|");
		                    if (values[2].equals("") || values[2] == null) {
		                    	Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pay_sign_missing), Toast.LENGTH_LONG).show();
		                    } else {
		                        Intent intent = new Intent(this.activity, Initialize.class);
		                        intent.putExtra("xml", WeShopPayActivity.getPayResponse(this.activity).data);
		                        intent.putExtra("istest", "0");
		                        // The whole reply data goes in the "xml" extra, and the result
		                        // returns to the activity with request code 0.
		                        this.activity.startActivityForResult(intent, 0);
		                    }
	                    }else {
	                    	Toast.makeText(this.activity, this.activity.getResources().getString(R.string.pay_data_missing), Toast.LENGTH_LONG).show();
	                    }
						break;
				}
			} catch (Exception e){
				Toast.makeText(this.activity, R.string.msgErrorUnexpected, Toast.LENGTH_SHORT).show();
			}
		} else {
			// On a failed request only the loading dialog is hidden, with no message.
			this.activity.hideLoading();
		}
		super.onPostExecute(success);
	}
	
	private Boolean requestPayOrder() {
		boolean success = true;
        try {
        	WeShopPayActivity activity = this.activity;
            Context context = this.context;
            int payType = this.payType;
            long orderId = this.orderId;
            String orderIds = this.orderIds;
            String str = "";
            // Example: orderId 12, orderIds "12,13" and payType 2 give a path ending
            // WsOrderPay.<pageExt>?TID=12&TIDs=12,13&PayType=2, followed by the common parameters.
            String url = AppConfig.getBaseUrl(context, str) + "/weshop/order/WsOrderPay." + AppConfig.pageExt + "?TID=" + orderId + "&TIDs=" + orderIds + "&PayType=" + payType + AppConfig.getCommonParams(context);
            org.json.JSONObject response = HttpClient.request(context, url, 0, true, false);
            // The reply is kept in the activity because onPostExecute reads its data from there.
            WeShopPayActivity.setPayResponse(activity, new HttpResponse(response));
            if (!WeShopPayActivity.getPayResponse(this.activity).status.success) {
            	success = false;
            }
        } catch (Exception e) {
            // Any exception, from the request or from parsing, makes the result false.
            e.printStackTrace();
            success = false;
        }
        return success;
	}
}
