/*
 * Shows the address from the "ReceiverInfo" extra as five text lines with two buttons below. The
 * button listeners reach the activity, the address, the loading dialog and the handler through the
 * static accessors. The view is its activity's result listener, so it sees the result of the form
 * it opens.
 */
package cn.zhui.client1821936.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActivityResultListener;
import unnamed.AddressDetailModifyClickListener;
import unnamed.AddressDetailSaveClickListener;
import unnamed.AppUtil;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;

/**
 * One receiver address (action 200004, the "ReceiverInfo" extra): its modify button opens the form
 * (action 213), whose result it hands back to the list; its other button makes it the default address.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout implements ActivityResultListener {
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final ReceiverAddress receiverInfo;
    private final Dialog loadingDialog;

    public WeShopReceiverAddressDetailView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        receiverInfo = (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo");
        for (String line : new String[] {receiverInfo.receiverName, receiverInfo.mobileNumber, receiverInfo.fullAddress,
                receiverInfo.postCode, receiverInfo.isDefault ? activity.getString(R.string.default_address) : ""}) {
            TextView text = new TextView(activity);
            text.setText(line);
            addView(text);
        }
        addView(AppUtil.button(activity, R.string.modify, new AddressDetailModifyClickListener(this)));
        addView(AppUtil.button(activity, R.string.set_default_address, new AddressDetailSaveClickListener(this)));
        loadingDialog = LoadingDialog.create(activity);
        // Set last, after the extra has been read and the views built.
        activity.resultListener = this;
    }

    /** A modified address goes back to the list, which loads it again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 10001 to request 60234 is passed on; any other result, such as a cancel,
        // keeps this screen open.
        if (requestCode == 60234 && resultCode == 10001) {
            // Passes the same code and intent up unchanged, so the list gets the data the form
            // returned.
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
        return v.activity;
    }

    public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressDetailView v) {
        return v.receiverInfo;
    }

    public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView v) {
        return v.loadingDialog;
    }

    public static Handler getUiHandler(WeShopReceiverAddressDetailView v) {
        return v.handler;
    }
}
