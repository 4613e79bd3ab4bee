/*
 * Starts payment for the tapped row according to its pay type. Types 2 to 4 first show a progress
 * dialog, stored in the activity so OrderPayTask can later hide it, then run OrderPayTask with the
 * activity's order id and order ids. Type 5 asks for confirmation first, and type 1 proceeds only
 * when the network is available.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	
	private int position;
	private PayItemAdapter adapter;
	
	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		// The item is read from the adapter's list by the stored position at click time; unknown
		// types do nothing.
		switch (adapter.items.get(position).type){
			case 1:
                // Type 1 shows no progress dialog here, and nothing happens when the network is
                // unavailable.
                if (AppUtil.isNetworkAvailable(adapter.activity)) {
                    new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, adapter.items.get(position).type).execute();
                }
				break;
			case 2:
				WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.lblProgressAlipay)));
				new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, adapter.items.get(position).type).execute();
				break;
			case 3:
                // Types 3 and 4 differ from type 2 only in the progress text.
                WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening)));
                new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, adapter.items.get(position).type).execute();
				break;
			case 4:
                WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening)));
                new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, adapter.items.get(position).type).execute();
				break;
			case 5:
				// The answer is read once the user has given it.
				WeShopPayActivity.setLoadingDialog(adapter.activity, WeShopPayActivity.showInputDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.pay_confirm), new Runnable() {
				public void run() {
				// Runs after the input dialog closes: a confirmed answer shows a progress dialog
				// and starts the task, otherwise the dialog held in the activity is hidden.
				if(WeShopPayActivity.isInputConfirmed(adapter.activity)){
                    WeShopPayActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.lblProgressAlipay)));
                    new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, adapter.items.get(position).type).execute();
				} else {
					adapter.activity.hideLoading();
				}
				}
				}));
				break;
		}
	}
}
