package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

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
        // Opens a BaseActivity with action 200004 and the address under "ReceiverInfo".
        Intent localIntent = new Intent(adapter.activity, BaseActivity.class);
        localIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressList(adapter.addressMgtView).items.get(position));
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200004;
        localIntent.putExtra("ActionItem", localActionItem);
        // Request code 60234 is the code that the result listeners in this package check for.
        adapter.activity.startActivityForResult(localIntent, 60234);
        // The dialog is dismissed right after starting, without waiting for the result.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.addressMgtView).dismiss();
    }
}
