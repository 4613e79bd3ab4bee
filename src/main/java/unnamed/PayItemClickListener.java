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
		boolean success;
		switch (((PayItem) adapter.items.get(position)).type){
			case 1:
				success = AppUtil.isNetworkAvailable(adapter.activity);
                if (success) {
                    new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
                }
				break;
			case 2:
				ProgressDialog progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.lblProgressAlipay));
				WeShopPayActivity.setLoadingDialog(adapter.activity, progressDialog);
				new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				break;
			case 3:
				ProgressDialog progressDialog2 = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening));
                WeShopPayActivity.setLoadingDialog(adapter.activity, progressDialog2);
                new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				break;
			case 4:
				ProgressDialog progressDialog3 = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_opening));
                WeShopPayActivity.setLoadingDialog(adapter.activity, progressDialog3);
                new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				break;
			case 5:
				// The answer is read once the user has given it.
				WeShopPayActivity.setLoadingDialog(adapter.activity, WeShopPayActivity.showInputDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.pay_confirm), new Runnable() {
				public void run() {
				if(WeShopPayActivity.isInputConfirmed(adapter.activity)){
					ProgressDialog progressDialog4 = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.lblProgressAlipay));
                    WeShopPayActivity.setLoadingDialog(adapter.activity, progressDialog4);
                    new OrderPayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayItem) adapter.items.get(position)).type).execute();
				} else {
					adapter.activity.resetPay();
				}
				}
				}));
				break;
		}
	}
}
