package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client1821936.PaylistActivity;
import cn.zhui.client1821936.R;

final class PaylistClickListener implements View.OnClickListener {
	
	private int position;
	private PaylistAdapter adapter;
	
	PaylistClickListener(PaylistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View view) {
		
		switch (((PaylistItem) adapter.items.get(position)).type){
			case 1:
				boolean success = AppUtil.isNetworkAvailable(adapter.activity);
                if (success) {
                	new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PaylistItem) adapter.items.get(position)).type).execute();
                }
				break;
			case 2:
				ProgressDialog progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.lblProgressAlipay));
				PaylistActivity.setProgressDialog(adapter.activity, progressDialog);
				new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PaylistItem) adapter.items.get(position)).type).execute();
				break;
			default:
		}

	}
}
