/*
 * Payment screen for the order "TID" or orders "TIDs", with one list row per pay_types entry.
 * Three result paths end it. A payment-client message reaches the main-thread handler. The plugin
 * answers through onActivityResult. A return from a browser-style pay page ends in onResume. Only
 * the first two set RESULT_OK. A plugin download runs behind DownloadHandler messages, and
 * installApk opens the saved file.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.DismissClickListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadHandler;
import unnamed.HttpResponse;
import unnamed.PayItem;
import unnamed.PayItemAdapter;

/**
 * Pays the orders "TID"/"TIDs" in one of five ways; the phone-pay plugin can be downloaded here.
 * A payment taken closes the screen with RESULT_OK.
 */
public class WeShopPayActivity extends Activity {
    public ArrayList<PayItem> payItems = new ArrayList<PayItem>();
    public int totalSize;
    public int downloadedSize;
    public String downloadDir;
    /** The payment client's answer, what 1. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            // Paid only when the message text starts with that status prefix; a null obj becomes
            // "null" and counts as not paid.
            paid(String.valueOf(msg.obj).startsWith("resultStatus={9000}"));
        }
    };
    private DownloadHandler downloadHandler;
    private ProgressDialog downloadDialog;
    private Dialog loadingDialog;
    private HttpResponse payResponse;
    private boolean waitingResult;
    private boolean inputConfirmed;
    private long orderId;
    private String orderIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the intent carries no "TID".
        orderId = getIntent().getLongExtra("TID", 0);
        orderIds = getIntent().getStringExtra("TIDs");
        // Downloads go to the app's cache directory.
        downloadDir = getCacheDir().getPath();
        downloadHandler = new DownloadHandler(this, getMainLooper());
        String[] names = getResources().getStringArray(R.array.pay_types);
        // Every entry of pay_types becomes a type, numbered from 1.
        for (int i = 0; i < names.length; i++) {
            payItems.add(new PayItem(this, names[i], i + 1));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setAdapter(new PayItemAdapter(this, this));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(AppUtil.button(this, R.string.plugin_download, new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(WeShopPayActivity.this).setTitle(R.string.prompt).setMessage(R.string.plugin_ask)
                        .setPositiveButton(R.string.ok, new DownloadClickListener(WeShopPayActivity.this))
                        .setNegativeButton(R.string.cancel, new DismissClickListener(WeShopPayActivity.this)).show();
            }
        }));
        setContentView(root);
    }

    /** Back from the pay page of types 3 and 4: the server knows whether it was paid. */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so a later resume does not finish again. The screen closes
        // without setting a result.
        if (waitingResult) {
            waitingResult = false;
            finish();
        }
    }

    /** The phone-pay plugin's answer. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; RESULT_OK pays and anything else shows the error toast.
        paid(resultCode == RESULT_OK);
    }

    private void paid(boolean paid) {
        if (paid) {
            // The result is set before finish so the caller receives it.
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.alpay_error_4000, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Asks before paying with the plugin; then runs, once answered. */
    public static Dialog showInputDialog(final WeShopPayActivity a, Context context, String prompt, final Runnable then) {
        // Reset first, so a stale answer from an earlier dialog is never read.
        a.inputConfirmed = false;
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share this listener; only the positive one sets true, and then runs
                // after either answer.
                a.inputConfirmed = which == DialogInterface.BUTTON_POSITIVE;
                then.run();
            }
        };
        // Not cancelable, so the dialog closes only through a button and then always runs.
        return new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(prompt).setCancelable(false)
                .setPositiveButton(R.string.ok, answer).setNegativeButton(R.string.cancel, answer).show();
    }

    public static boolean isInputConfirmed(WeShopPayActivity a) {
        return a.inputConfirmed;
    }

    public static void installApk(WeShopPayActivity a, String path) {
        // Hands the file to the package installer as an Android package archive.
        a.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),
                "application/vnd.android.package-archive"));
    }

    public static void sendDownloadMessage(WeShopPayActivity a, int what) {
        Message message = a.downloadHandler.obtainMessage(what);
        // -1 marks a failed download and carries the message under "error"; other values go
        // through without data.
        if (what == -1) {
            message.getData().putString("error", a.getString(R.string.download_failed));
        }
        a.downloadHandler.sendMessage(message);
    }

    public static ProgressDialog getDownloadDialog(WeShopPayActivity a) {
        return a.downloadDialog;
    }

    public static void setDownloadDialog(WeShopPayActivity a, ProgressDialog dialog) {
        a.downloadDialog = dialog;
    }

    public static void setLoadingDialog(WeShopPayActivity a, Dialog dialog) {
        a.loadingDialog = dialog;
    }

    public static Handler getHandler(WeShopPayActivity a) {
        return a.handler;
    }

    public static HttpResponse getPayResponse(WeShopPayActivity a) {
        return a.payResponse;
    }

    public static void setPayResponse(WeShopPayActivity a, HttpResponse response) {
        a.payResponse = response;
    }

    public static void setWaitingResult(WeShopPayActivity a, boolean waiting) {
        a.waitingResult = waiting;
    }

    public static long getOrderId(WeShopPayActivity a) {
        return a.orderId;
    }

    public static String getOrderIds(WeShopPayActivity a) {
        return a.orderIds;
    }
}
