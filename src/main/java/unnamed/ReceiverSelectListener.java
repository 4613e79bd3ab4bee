/*
 * Picks one receiver address: it returns the address under "ReceiverInfo" with result code 10002
 * and finishes the activity. The position given at bind time indexes the view's current address
 * list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.view.WeShopReceiverAddressMgtView;

final class ReceiverSelectListener
        implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverSelectListener(ReceiverAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressMgtView).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(adapter.addressMgtView).items.get(position));
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        // finish only schedules the close, so this line still runs.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressMgtView).dismiss();
    }
}
