/*
 * Shows a bar of selectable items above a summary line and a list of logistic records. The
 * constructor puts the one given item in the bar, shows a loading dialog and performs a click on
 * the first tab, so that tab's LogisticSelectClickListener runs at once. The listener and adapter
 * get the dialog, handler, date format, summary text and adapter through the static accessors. The
 * lastYear, lastMonth and lastDay fields are state that outside code reads and writes through
 * those accessors; nothing in this class sets them.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticRecord;
import unnamed.LogisticSelectClickListener;
import unnamed.NoticeDialogListener;

/**
 * An order's logistics (action 200111, "&OrderID=" in its parameters): its records labelled by day,
 * newest first, and how long ago the first of them was.
 */
public class WeShopLogisticView extends LinearLayout {
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    /**
     * Pattern yyyy-MM-dd HH:mm:ss. SimpleDateFormat instances are not thread-safe, so this shared
     * one must be used from one thread at a time.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Dialog progressDialog;
    private final LinearLayout logisticList;
    private final TextView summaryText;
    private final LogisticAdapter adapter;
    /**
     * These start at 0, and only the static setters change them.
     */
    private int lastYear;
    private int lastMonth;
    private int lastDay;

    public WeShopLogisticView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        logisticList = new LinearLayout(activity);
        addView(logisticList);
        summaryText = new TextView(activity);
        addView(summaryText);
        ListView records = new ListView(activity);
        adapter = new LogisticAdapter(this, activity, new ArrayList<LogisticRecord>());
        records.setAdapter(adapter);
        addView(records, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Shown before the first load starts. This class never dismisses it; code holding it
        // through getProgressDialog must do so.
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        List<ActionItem> items = new ArrayList<ActionItem>();
        items.add(item);
        // A one-item list, so the bar has exactly one tab when the view is built.
        refreshItems(items, logisticList);
        // This needs refreshItems to have added a tab first, or getChildAt(0) would be null. The
        // simulated tap runs the tab's listener as if the user had chosen it.
        logisticList.getChildAt(0).performClick();
    }

    /** Shows the items in the bar, the selected one marked; a tap on one shows its records. */
    public void refreshItems(List<ActionItem> items, LinearLayout bar) {
        // Old tabs are removed first, so redrawing with the same list does not duplicate them.
        bar.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ActionItem item = items.get(i);
            TextView tab = new TextView(activity);
            tab.setText(item.title);
            tab.setPadding(20, 10, 20, 10);
            // Selected items get the btn_common background and the rest get btn_common_white, so
            // the chosen tab stands out.
            tab.setBackgroundResource(item.selected ? R.drawable.btn_common : R.drawable.btn_common_white);
            // Each listener gets the whole list along with its own item.
            tab.setOnClickListener(new LogisticSelectClickListener(this, items, item));
            bar.addView(tab);
        }
    }

    public static void showMessage(WeShopLogisticView v, Context context, String message) {
        // The dialog is built on the context passed in, and its OK button goes to a listener bound
        // to this view.
        new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new NoticeDialogListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopLogisticView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(WeShopLogisticView v) {
        return v.progressDialog;
    }

    public static LinearLayout getLogisticList(WeShopLogisticView v) {
        return v.logisticList;
    }

    public static DateFormat getDateFormat(WeShopLogisticView v) {
        return v.dateFormat;
    }

    public static LogisticAdapter getAdapter(WeShopLogisticView v) {
        return v.adapter;
    }

    public static TextView getSummaryText(WeShopLogisticView v) {
        return v.summaryText;
    }

    public static int getLastYear(WeShopLogisticView v) {
        return v.lastYear;
    }

    public static void setLastYear(WeShopLogisticView v, int year) {
        v.lastYear = year;
    }

    public static int getLastMonth(WeShopLogisticView v) {
        return v.lastMonth;
    }

    public static void setLastMonth(WeShopLogisticView v, int month) {
        v.lastMonth = month;
    }

    public static int getLastDay(WeShopLogisticView v) {
        return v.lastDay;
    }

    public static void setLastDay(WeShopLogisticView v, int day) {
        v.lastDay = day;
    }
}
