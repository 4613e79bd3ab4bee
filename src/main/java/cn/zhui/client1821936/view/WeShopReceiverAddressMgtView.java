/*
 * Shows an add button above the address list, and loads the list from the server when built and
 * after every result of request 60234. load shows the progress dialog, fetches the list on a new
 * thread and posts the outcome to the UI handler. On success it stores the list and sets a new
 * adapter that reads it through getAddressList; on failure it shows the status message.
 */
package cn.zhui.client1821936.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverAddressList;

/**
 * The user's receiver addresses (action 200150): a tap on a receiver's name picks the address (10002),
 * on the phone number opens its detail, the add button opens the form for a new one. The list loads
 * again whenever a screen it opened returns.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements View.OnClickListener, ActivityResultListener {
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final ListView listView;
    private final Dialog progressDialog;
    private ReceiverAddressList addressList;

    public WeShopReceiverAddressMgtView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // This view is the button's only click target, so onClick does not check which view was
        // tapped.
        addView(AppUtil.button(activity, R.string.add_receiver_address, this));
        listView = new ListView(activity);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog = LoadingDialog.create(activity);
        activity.resultListener = this;
        load();
    }

    /** The add button: the form (action 213) for a new address. */
    public void onClick(View v) {
        ActionItem item = new ActionItem();
        // The item carries only type 213, and the intent has no "IsModify" extra, so the form
        // opens empty for a new address.
        item.actionType = 213;
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code reloads, a cancel included.
        if (requestCode == 60234) {
            load();
        }
    }

    private void load() {
        progressDialog.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Builds the base URL + "/weshop/user/WsReceiverList." + pageExt + "?" + the
                    // common parameters; nothing names the address, so the user's whole list comes
                    // back.
                    final ReceiverAddressList list = new ReceiverAddressList(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "")
                            + "/weshop/user/WsReceiverList." + AppConfig.pageExt + "?" + AppConfig.getCommonParams(activity), 0, true, false));
                    // The dialog closes before the outcome is posted, whether the status succeeded
                    // or not.
                    progressDialog.dismiss();
                    handler.post(new Runnable() {
                        public void run() {
                            if (list.status.success) {
                                // Stored before the adapter is made, because the adapter reads the
                                // list through getAddressList.
                                addressList = list;
                                listView.setAdapter(new ReceiverAddressAdapter(WeShopReceiverAddressMgtView.this, activity));
                            } else {
                                activity.showMessage(list.status.message, list.status);
                            }
                        }
                    });
                } catch (Exception e) {
                    // On an exception the dialog still closes, the old list stays and no message
                    // is shown.
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static ReceiverAddressList getAddressList(WeShopReceiverAddressMgtView v) {
        return v.addressList;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressMgtView v) {
        return v.progressDialog;
    }
}
