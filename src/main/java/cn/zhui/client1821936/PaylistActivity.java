/*
 * Payment screen for the order of an action, shown as a dialog over the activity. The action comes
 * from the "ActionItem" extra, and its title heads the dialog. The pay options are listed by
 * PaylistAdapter. PayHandler receives the worker results, with the pay info and progress dialog
 * stored through the static setters.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayDialogClickListener;
import unnamed.PayGetResponse;
import unnamed.PayHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

/** The ways of paying the order of the action "ActionItem", in a dialog; paid, it returns the action's uiControl. */
public class PaylistActivity extends Activity {
    public ArrayList<PaylistItem> payItems = new ArrayList<PaylistItem>();
    public ActionItem actionItem;
    private final Handler handler = new PayHandler(this);
    private PayGetResponse payInfo;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog title reads this action, so an intent without "ActionItem" fails in onCreate.
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        String[] names = getResources().getStringArray(R.array.pay_types);
        // Only the first two entries of pay_types are used, as types 1 and 2; the array needs at
        // least two.
        for (int i = 0; i < 2; i++) {
            payItems.add(new PaylistItem(this, names[i], i + 1));
        }
        // Not cancelable, so back does not close it; only the close button or a pay choice leaves.
        new AlertDialog.Builder(this).setTitle(actionItem.title).setAdapter(new PaylistAdapter(this, this), null)
                .setNegativeButton(R.string.close, new PayDialogClickListener(this)).setCancelable(false).show();
    }

    /**
     * Safe to call when no progress dialog was ever set.
     */
    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static Handler getHandler(PaylistActivity a) {
        return a.handler;
    }

    public static PayGetResponse getPayInfo(PaylistActivity a) {
        return a.payInfo;
    }

    public static void setPayInfo(PaylistActivity a, PayGetResponse info) {
        a.payInfo = info;
    }

    public static void setProgressDialog(PaylistActivity a, Dialog dialog) {
        a.progressDialog = dialog;
    }
}
