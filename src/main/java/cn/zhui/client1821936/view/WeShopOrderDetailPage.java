/*
 * Shows an order as a vertical page: a list of its goods fills the space above a row of action
 * buttons. The constructor registers this page's result listener on the host activity and starts
 * the load task on a new thread. That task stores the detail through setOrderDetail and then calls
 * showOrderDetail, which posts the UI work to the handler. The static accessors let the listener
 * and task classes reach the activity, the handler, the same load task and the detail, so other
 * classes can start the load again.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.OrderDetail;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailDefaultItemClickListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailItemClickListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderItemAdapter;

/**
 * An order's detail (action 200110, the order's id as its source id): its goods with up to two
 * actions each, the summary of goods and cost, and the order's actions below; it loads again when a
 * screen it opened returns 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Created on the thread that builds the page, the UI thread, so work posted from the loading
     * thread runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable loadTask = new OrderDetailLoadTask(this);
    private final ListView listView;
    private final LinearLayout actionBar;
    private OrderDetail orderDetail;

    public WeShopOrderDetailPage(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        listView = new ListView(activity);
        // Height 0 with weight 1 lets the list take all the height left above the action bar.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        actionBar = new LinearLayout(activity);
        addView(actionBar);
        // Replaces any result listener the activity already had, so results of screens opened from
        // here reach this page's listener.
        activity.resultListener = new OrderDetailActivityResultListener(this);
        // The detail stays null until the task sets it, so showOrderDetail must only run after
        // setOrderDetail.
        new Thread(loadTask).start();
    }

    /** Shows the loaded detail; called from the loading thread. */
    public void showOrderDetail() {
        handler.post(new Runnable() {
            public void run() {
                listView.setAdapter(new OrderItemAdapter(WeShopOrderDetailPage.this, activity, orderDetail));
                // Clearing first keeps a reload from adding a second set of buttons.
                actionBar.removeAllViews();
                for (int i = 0; i < orderDetail.actions.size(); i++) {
                    ActionItem action = orderDetail.actions.get(i);
                    Button button = new Button(activity);
                    button.setText(action.title);
                    // The button at index 1 gets the default listener instead of one bound to its
                    // own action; with three actions, buttons 0 and 2 run their action and button
                    // 1 runs the default one.
                    button.setOnClickListener(i == 1 ? new OrderDetailDefaultItemClickListener(WeShopOrderDetailPage.this)
                            : new OrderDetailItemClickListener(WeShopOrderDetailPage.this, action));
                    actionBar.addView(button);
                }
            }
        });
    }

    /** Opens the action's screen for the result that reloads the detail. */
    public static void open(BaseActivity activity, ActionItem item) {
        // The item travels as the "ActionItem" extra to a new BaseActivity, and request code 60234
        // tags the result that comes back to the host's listener.
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
    }

    public static void showMessage(WeShopOrderDetailPage p, Activity activity, String message) {
        // The OK button's dismissal goes to a listener built with this page.
        new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new OrderDetailDismissListener(p)).show();
    }

    public static BaseActivity getHostActivity(WeShopOrderDetailPage p) {
        return p.activity;
    }

    public static Handler getHandler(WeShopOrderDetailPage p) {
        return p.handler;
    }

    public static Runnable getLoadTask(WeShopOrderDetailPage p) {
        return p.loadTask;
    }

    public static OrderDetail getOrderDetail(WeShopOrderDetailPage p) {
        return p.orderDetail;
    }

    public static void setOrderDetail(WeShopOrderDetailPage p, OrderDetail detail) {
        p.orderDetail = detail;
    }
}
