/*
 * Builds a vertical address form: a row of three region texts, a region button, four edit fields,
 * a default box and a save button. In modify mode every field starts from the "ReceiverInfo"
 * extra; otherwise it starts from a new ReceiverAddress. Region choice, saving and the region
 * picker's result are handled by listener classes created with this view. Those classes read and
 * write the fields through the static accessors. The constructor installs the city-pick listener
 * as the activity's result listener, and loadingDialog is public so other classes can show and
 * close it.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.AddressRegionClickListener;
import unnamed.AddressSaveClickListener;
import unnamed.AppUtil;
import unnamed.CityPickResultListener;
import unnamed.AddressAddEmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;

/**
 * The form of a receiver address (action 213): a new one, or with "IsModify" the "ReceiverInfo" one.
 * Its region comes from the region picker (action 200005).
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    public ProgressDialog loadingDialog;
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final boolean modify;
    private final ReceiverAddress receiverInfo;
    private final TextView provinceText;
    private final TextView cityText;
    private final TextView districtText;
    private final EditText addressEdit;
    private final EditText receiverNameEdit;
    private final EditText mobileEdit;
    private final EditText postCodeEdit;
    private final CheckBox defaultCheck;
    /**
     * Null until set through setPreCities; holds cities between calls of the listener classes.
     */
    private ArrayList preCities;

    public WeShopReceiverAddressAddView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // Defaults to false, so an intent without the extra opens an empty form.
        modify = activity.getIntent().getBooleanExtra("IsModify", false);
        // In modify mode the extra must be present, since its fields are read in the lines that
        // follow.
        receiverInfo = modify ? (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo") : new ReceiverAddress();
        LinearLayout region = new LinearLayout(activity);
        // The region values are TextViews, not edit fields, so they change only through the
        // accessors and are never typed.
        provinceText = text(region, R.string.hint_province, receiverInfo.provinceName);
        cityText = text(region, R.string.hint_city, receiverInfo.cityName);
        districtText = text(region, R.string.hint_district, receiverInfo.districtName);
        addView(region);
        addView(AppUtil.button(activity, R.string.choose_region, new AddressRegionClickListener(this)));
        // Each edit field gets its own keyboard: text for the address and name, the phone keypad
        // for the mobile number, digits for the post code.
        addressEdit = edit(R.string.hint_address, receiverInfo.address, InputType.TYPE_CLASS_TEXT);
        receiverNameEdit = edit(R.string.hint_receiver_name, receiverInfo.receiverName, InputType.TYPE_CLASS_TEXT);
        mobileEdit = edit(R.string.hint_mobile, receiverInfo.mobileNumber, InputType.TYPE_CLASS_PHONE);
        postCodeEdit = edit(R.string.hint_post_code, receiverInfo.postCode, InputType.TYPE_CLASS_NUMBER);
        defaultCheck = new CheckBox(activity);
        defaultCheck.setText(R.string.default_address);
        defaultCheck.setChecked(receiverInfo.isDefault);
        addView(defaultCheck);
        addView(AppUtil.button(activity, R.string.save, new AddressSaveClickListener(this)));
        loadingDialog = LoadingDialog.create(activity);
        // Replaces the activity's result listener, so the region picker's result reaches this
        // form.
        activity.resultListener = new CityPickResultListener(this);
    }

    private TextView text(LinearLayout row, int hint, String name) {
        TextView text = new TextView(activity);
        text.setHint(hint);
        text.setText(name);
        // Width 0 with weight 1 splits the row into three equal parts.
        row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    private EditText edit(int hint, String value, int type) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setText(value);
        edit.setInputType(type);
        addView(edit);
        return edit;
    }

    /**
     * The OK button is handled by a listener built with this view.
     */
    public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new AddressAddEmptyDialogClickListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView v) {
        return v.handler;
    }

    public static ReceiverAddress getReceiverInfo(WeShopReceiverAddressAddView v) {
        return v.receiverInfo;
    }

    public static boolean isModify(WeShopReceiverAddressAddView v) {
        return v.modify;
    }

    public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
        return v.defaultCheck.isChecked();
    }

    public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
        return v.addressEdit;
    }

    public static EditText getReceiverNameEdit(WeShopReceiverAddressAddView v) {
        return v.receiverNameEdit;
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
        return v.mobileEdit;
    }

    public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
        return v.postCodeEdit;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView v) {
        return v.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView v) {
        return v.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView v) {
        return v.districtText;
    }

    public static ArrayList getPreCities(WeShopReceiverAddressAddView v) {
        return v.preCities;
    }

    public static void setPreCities(WeShopReceiverAddressAddView v, ArrayList cities) {
        v.preCities = cities;
    }
}
