/*
 * Shows the goods of a cart row as a vertical form: title, price, tappable quantity, coupon and
 * points boxes, the discount list, the total and a submit button. One PriceChangeListener, made in
 * the constructor, listens to both boxes and to the quantity dialog's dismissal, and also drives
 * the first price load on a new thread. Price responses come in through applyPriceResponse, which
 * replaces the goods and order info and recounts the total. applyDiscount and removeDiscount shift
 * the total between responses, and other classes keep the coupon and points amounts through the
 * setters. submitOrder posts the order on its own thread and finishes the activity on success.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.MyRange;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.CartItem;
import unnamed.DialogInterfaceDismissListener;
import unnamed.HttpClient;
import unnamed.OrderPriceResponse;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitPriceLoadTask;
import unnamed.PriceChangeListener;
import unnamed.QuantityPickCancelClickListener;
import unnamed.QuantityPickClickListener;
import unnamed.SubmitItemAdapter;

/**
 * Submits the order of a cart row (action 200102, "&CartID=" in its parameters): its quantity, coupon
 * and points change the total, which the server counts; submitting launches the order's submit action.
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {
    private final BaseActivity activity;
    private final ActionItem action;
    /**
     * Created on the constructing thread, so runnables posted to it run on the UI thread.
     */
    private final Handler handler = new Handler();
    private final PriceChangeListener priceListener;
    private final TextView titleText;
    private final TextView priceText;
    private final TextView quantityText;
    private final CheckBox couponBox;
    private final CheckBox pointsBox;
    private final ListView discountList;
    private final TextView totalView;
    private CartItem goodsInfo;
    private OrderPriceResponse orderInfo;
    /**
     * Empty until the first price response, so nothing is prefixed to the total before then.
     */
    private String currency = "";
    /**
     * Both amounts start at 0 and change only through setCouponAmount and setPointsAmount; each
     * price response subtracts them from the server amount.
     */
    private double couponAmount;
    private double pointsAmount;
    /**
     * Changed by applyPriceResponse, applyDiscount and removeDiscount; the text in totalView is
     * set separately.
     */
    private double total;

    public WeShopOrderSubmitView(BaseActivity activity, ActionItem action) {
        super(activity);
        this.activity = activity;
        this.action = action;
        setOrientation(VERTICAL);
        // Must be created before box() runs, because box attaches this listener to each check box.
        priceListener = new PriceChangeListener(this);
        titleText = new TextView(activity);
        addView(titleText);
        priceText = new TextView(activity);
        addView(priceText);
        quantityText = new TextView(activity);
        // This view is the click listener only for the quantity text; the submit button has its
        // own listener.
        quantityText.setOnClickListener(this);
        addView(quantityText);
        couponBox = box(R.string.use_coupon);
        pointsBox = box(R.string.use_points);
        discountList = new ListView(activity);
        addView(discountList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        totalView = new TextView(activity);
        addView(totalView);
        Button submit = new Button(activity);
        submit.setText(R.string.submit);
        submit.setOnClickListener(new OrderSubmitClickListener(this));
        addView(submit);
        // Until this load returns, goodsInfo and orderInfo are null.
        new Thread(new OrderSubmitPriceLoadTask(priceListener)).start();
    }

    private CheckBox box(int text) {
        CheckBox box = new CheckBox(activity);
        box.setText(text);
        box.setOnCheckedChangeListener(priceListener);
        addView(box);
        return box;
    }

    /** The quantity: a picker whose choice, once closed, has the price counted again. */
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(R.string.quantity_title);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(VERTICAL);
        MyRange range = new MyRange(activity);
        // Reads the quantity of the loaded goods, so the picker opens at the current quantity.
        range.setValue(goodsInfo.quantity);
        content.addView(range);
        Button ok = new Button(activity);
        ok.setText(R.string.ok);
        ok.setOnClickListener(new QuantityPickClickListener(this, dialog, range));
        content.addView(ok);
        Button cancel = new Button(activity);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new QuantityPickCancelClickListener(this, dialog));
        content.addView(cancel);
        dialog.setContentView(content);
        // Both OK and cancel end by closing the dialog, so the price listener hears every close.
        dialog.setOnDismissListener(priceListener);
        dialog.show();
    }

    /** The parameters of a price request: the order's, its quantity and whether a coupon and points are used. */
    public static String getPriceParams(WeShopOrderSubmitView v) {
        // For actionParam "&CartID=7", quantity 2, coupon checked and points unchecked, this gives
        // "&CartID=7&Quantity=2&UseCoupon=1&UsePoints=0"; before the first load the quantity part
        // is left out.
        return v.action.actionParam + (v.goodsInfo != null ? "&Quantity=" + v.goodsInfo.quantity : "")
                + "&UseCoupon=" + (v.couponBox.isChecked() ? 1 : 0) + "&UsePoints=" + (v.pointsBox.isChecked() ? 1 : 0);
    }

    /** Shows the goods, their amount and discounts; the total keeps the coupon and points taken off so far. */
    public static void applyPriceResponse(WeShopOrderSubmitView v, OrderPriceResponse response) {
        v.orderInfo = response;
        v.goodsInfo = response.goods;
        v.currency = response.amount.currency;
        v.titleText.setText(response.goods.title);
        v.priceText.setText(response.goods.price.format());
        v.quantityText.setText(String.format(v.getResources().getString(R.string.quantity_format), response.goods.quantity));
        v.discountList.setAdapter(new SubmitItemAdapter(v, v.activity, response.discounts));
        // For a server amount of 100.00 with coupon 10 and points 5, the total becomes 85.00; any
        // earlier change made by applyDiscount is replaced.
        v.total = response.amount.amount - v.couponAmount - v.pointsAmount;
        // The currency text is put in front of two decimals, so 85 shows as the currency followed
        // by "85.00".
        v.totalView.setText(v.currency + String.format("%.2f", v.total));
    }

    /** The submit action: the server creates the order; its screen then returns 10009, which reloads the cart. */
    public static void submitOrder(final Activity activity, final ActionItem item) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Builds the base URL + "/weshop/order/WsOrderSubmit." + pageExt + "?" + the
                    // item's parameters + the common parameters, and keeps only the "StatusInfo"
                    // object of the reply.
                    final ApiResult status = new ApiResult(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "")
                            + "/weshop/order/WsOrderSubmit." + AppConfig.pageExt + "?" + item.actionParam
                            + AppConfig.getCommonParams(activity), 0, true, false).optJSONObject("StatusInfo"));
                    // Messages, setResult and finish all touch the UI, so they go back to the UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (status.success) {
                                ActionLauncher.showMessage(activity, status.message, status);
                                // Code 10009 goes to the screen that opened this one; it is set
                                // before finish.
                                activity.setResult(10009);
                                activity.finish();
                            } else {
                                ActionLauncher.showDialog(activity, status.message, status);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failed request only prints the trace, and the user sees no message.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void showMessage(WeShopOrderSubmitView v, Activity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterfaceDismissListener(v)).show();
    }

    public static void removeDiscount(WeShopOrderSubmitView v, double amount) {
        // Only the field changes; the shown text changes when a caller sets it through
        // getTotalView.
        v.total += amount;
    }

    public static void applyDiscount(WeShopOrderSubmitView v, double amount) {
        // Subtracts from the field alone, the opposite of removeDiscount, so a pair of calls with
        // the same amount cancels out.
        v.total -= amount;
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopOrderSubmitView v) {
        return v.handler;
    }

    public static OrderPriceResponse getOrderInfo(WeShopOrderSubmitView v) {
        return v.orderInfo;
    }

    public static CartItem getGoodsInfo(WeShopOrderSubmitView v) {
        return v.goodsInfo;
    }

    public static TextView getQuantityText(WeShopOrderSubmitView v) {
        return v.quantityText;
    }

    public static TextView getTotalView(WeShopOrderSubmitView v) {
        return v.totalView;
    }

    public static String getCurrencySymbol(WeShopOrderSubmitView v) {
        return v.currency;
    }

    public static double getTotal(WeShopOrderSubmitView v) {
        return v.total;
    }

    public static double getCouponAmount(WeShopOrderSubmitView v) {
        return v.couponAmount;
    }

    public static void setCouponAmount(WeShopOrderSubmitView v, double amount) {
        v.couponAmount = amount;
    }

    public static double getPointsAmount(WeShopOrderSubmitView v) {
        return v.pointsAmount;
    }

    public static void setPointsAmount(WeShopOrderSubmitView v, double amount) {
        v.pointsAmount = amount;
    }
}
