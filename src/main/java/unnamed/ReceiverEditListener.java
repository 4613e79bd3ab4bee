/*
 * Opens the edit screen for one receiver address: it starts BaseActivity for request 60234 with
 * action 200004 and the address as "ReceiverInfo". The progress dialog is shown and dismissed
 * within the same click, since starting the activity does not wait for it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopReceiverAddressMgtView;

final class ReceiverEditListener
        implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverEditListener(ReceiverAddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressMgtView).show();
        Intent intent = new Intent(adapter.activity, BaseActivity.class);
        // ReceiverAddress must be Parcelable or Serializable for this putExtra call to compile.
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getAddressList(adapter.addressMgtView).items.get(position));
        ActionItem item = new ActionItem();
        item.actionType = 200004;
        intent.putExtra("ActionItem", item);
        adapter.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressMgtView).dismiss();
    }
}
