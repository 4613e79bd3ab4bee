/*
 * Options screen: a plain list of four string items, with a SettingsItemListener on taps. The
 * progress dialog and the public handler and flag let the listener report work. isFromUserInfo
 * records whether the caller set that extra.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.SettingsItemListener;

/**
 * The options: update check, logout, the local settings and the account.
 */
public class OptionListActivity extends Activity {
    /**
     * Created on the main thread, so work posted here runs there.
     */
    public Handler handler = new Handler();
    public boolean isFromUserInfo;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when the extra is absent.
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        // Created here and shown by the item listener, which reaches it through getProgressDialog.
        progressDialog = LoadingDialog.create(this);
        ListView list = new ListView(this);
        // Positions 0 to 3 follow this order: update, logout, local settings, manage account.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
                getString(R.string.btnTitleUpdate), getString(R.string.logout), getString(R.string.local_settings),
                getString(R.string.manage_account)}));
        list.setOnItemClickListener(new SettingsItemListener(this));
        setContentView(list);
    }

    public static Dialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}
