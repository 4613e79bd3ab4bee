/*
 * Starts PayTask with the activity's actionItem for the tapped row. Type 1 starts only when the
 * network is available, type 2 starts after a progress dialog stored in the activity, and other
 * types do nothing.
 */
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
		
		// The item is looked up by the stored position at click time.
		switch (adapter.items.get(position).type){
			case 1:
                if (AppUtil.isNetworkAvailable(adapter.activity)) {
                	new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, adapter.items.get(position).type).execute();
                }
				break;
			case 2:
				PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.lblProgressAlipay)));
				new PayTask(adapter.activity, adapter.activity.actionItem, adapter.context, adapter.items.get(position).type).execute();
				break;
			default:
		}

	}
}
