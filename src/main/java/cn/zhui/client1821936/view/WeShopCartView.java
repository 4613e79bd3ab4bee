/*
 * Builds the cart screen as a relative layout: a select-all bar on top, a hidden empty message
 * below it, a total and settle bar at the bottom, and the list between them. The constructor
 * registers a result handler with the activity and starts the load task on a new thread; showCart
 * posts the refresh task to the view's handler. Selection is kept in two places that select keeps
 * in step: each item's selected flag and selectionMap by row position. select then works out the
 * total again and refreshes the shared static adapter.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.MyRange;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.CartActivityResultHandler;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResult;
import unnamed.HttpClient;

/**
 * The cart (action 200100): its goods grouped by supplier, selected by row, supplier or all, with the
 * total of the selected goods; a row's quantity can be changed, a row bought, and the selection settled.
 */
public class WeShopCartView extends RelativeLayout implements View.OnClickListener {
    /**
     * Static and shared by every instance; select calls it, so it must be set through
     * setCartAdapter before any row is selected.
     */
    private static CartAdapter cartAdapter;
    /**
     * Keyed by row position, not by cart id; a missing key counts as not selected in both the
     * total and settle.
     */
    public HashMap<Integer, Boolean> selectionMap = new HashMap<Integer, Boolean>();
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final ImageView selectAllImage;
    private final TextView totalText;
    private final ListView cartList;
    private CartResult cartResult;
    /**
     * Replaced as a whole through setCartItems; positions in selectionMap refer to its current
     * order.
     */
    private ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
    private boolean allSelected;
    /**
     * -1 until set; pickQuantity reads the row at this position, so it must be set first.
     */
    private int selectedPosition = -1;
    /**
     * The value the quantity picker starts at.
     */
    private int selectedQuantity;

    public WeShopCartView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout top = new LinearLayout(activity);
        // Ids are set so the other parts can be placed relative to this bar and the bottom bar.
        top.setId(R.id.weshopcartsupplierlinearlayout1);
        selectAllImage = new ImageView(activity);
        selectAllImage.setImageResource(R.drawable.weshopcart_uncheck);
        selectAllImage.setOnClickListener(this);
        top.addView(selectAllImage);
        top.addView(text(R.string.select_all));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout empty = new LinearLayout(activity);
        empty.setId(R.id.weshopcartlinearlayout1);
        empty.setVisibility(GONE);
        empty.addView(text(R.string.cart_empty));
        LayoutParams below = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Placed under the top bar; it starts hidden.
        below.addRule(BELOW, top.getId());
        addView(empty, below);
        LinearLayout bottom = new LinearLayout(activity);
        bottom.setId(R.id.shopcartbottombar);
        bottom.addView(text(R.string.total));
        totalText = new TextView(activity);
        bottom.addView(totalText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button settle = new Button(activity);
        settle.setText(R.string.settle);
        settle.setOnClickListener(this);
        bottom.addView(settle);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, bottomParams);
        LinearLayout items = new LinearLayout(activity);
        items.setId(R.id.weshopcartitemlayout);
        cartList = new ListView(activity);
        items.addView(cartList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LayoutParams middle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The list sits between the top and bottom bars; these rules need the ids set earlier.
        middle.addRule(BELOW, top.getId());
        middle.addRule(ABOVE, bottom.getId());
        addView(items, middle);
        // Replaces the activity's result listener before the load starts.
        activity.resultListener = new CartActivityResultHandler(this);
        loadCart(this);
    }

    private TextView text(int text) {
        TextView view = new TextView(activity);
        view.setText(text);
        return view;
    }

    /** Select all, or settle the selected goods in the order cart. */
    public void onClick(View view) {
        // Any view other than the select-all image is treated as the settle button.
        if (view == selectAllImage) {
            allSelected = !allSelected;
            selectAllImage.setImageResource(allSelected ? R.drawable.weshopcart_check : R.drawable.weshopcart_uncheck);
            // Each select call works out the whole total again, so n rows mean n passes and the
            // last one shows the final total. With no rows, the image flips but the total text
            // does not change.
            for (int i = 0; i < cartItems.size(); i++) {
                select(this, i, allSelected);
            }
        } else {
            // Joins with commas the cart ids of selected rows that have a price: rows with ids 11
            // and 15 selected give "&CartIDs=11,15", and none selected gives "&CartIDs=" with
            // nothing after it.
            String ids = "";
            for (int i = 0; i < cartItems.size(); i++) {
                if (cartItems.get(i).price != null && Boolean.TRUE.equals(selectionMap.get(i))) {
                    ids += (ids.length() > 0 ? "," : "") + cartItems.get(i).cartId;
                }
            }
            open(this, 200101, R.string.order_cart_title, "&CartIDs=" + ids, 60234);
        }
    }

    /** Opens the action's screen for the request code's result. */
    public static void open(WeShopCartView v, int type, int title, String param, int requestCode) {
        // The new screen is a BaseActivity that gets the item under the "ActionItem" extra and is
        // started for a result with the given request code.
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.title = v.activity.getString(title);
        item.actionParam = param;
        v.activity.startActivityForResult(new Intent(v.activity, BaseActivity.class).putExtra("ActionItem", item), requestCode);
    }

    /** Marks the row and shows the total of the selected goods. */
    public static void select(WeShopCartView v, int position, boolean selected) {
        // Both stores are written, so the item flag and the map stay in step.
        v.cartItems.get(position).selected = selected;
        v.selectionMap.put(position, selected);
        // Rows without a price are left out: with 2 × 12.50 and 1 × 3.00 selected, the total is
        // 28.00 and the text shows "28.00".
        double total = 0;
        for (int i = 0; i < v.cartItems.size(); i++) {
            CartItem item = v.cartItems.get(i);
            if (item.price != null && Boolean.TRUE.equals(v.selectionMap.get(i))) {
                total += item.price.amount * item.quantity;
            }
        }
        v.totalText.setText(String.format("%.2f", total));
        cartAdapter.notifyDataSetChanged();
    }

    /** Asks the new quantity of the row last touched; the server keeps it, then the row and total show it. */
    public static void pickQuantity(final WeShopCartView v) {
        final MyRange range = new MyRange(v.activity);
        range.setValue(v.selectedQuantity);
        // The row and position are captured now, so a later change to selectedPosition does not
        // redirect the update; a position of -1 throws here.
        final CartItem item = v.cartItems.get(v.selectedPosition);
        final int position = v.selectedPosition;
        new AlertDialog.Builder(v.activity).setTitle(R.string.quantity_title).setView(range)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The request runs on a new thread; the outcome is posted back to the
                        // handler before any view or item changes.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // The server's StatusInfo object decides success; the request
                                    // carries the cart id and the quantity the picker shows.
                                    final ApiResult status = new ApiResult(HttpClient.request(v.activity, AppConfig.getBaseUrl(v.activity, "")
                                            + "/weshop/cart/WsCartEdit." + AppConfig.pageExt + "?CartID=" + item.cartId + "&Quantity="
                                            + range.getValue() + AppConfig.getCommonParams(v.activity), 0, true, false).optJSONObject("StatusInfo"));
                                    v.handler.post(new Runnable() {
                                        public void run() {
                                            if (status.success) {
                                                // The picker's value is read again here, after the
                                                // server has answered.
                                                item.quantity = range.getValue();
                                                // Passing the row's own flag keeps its selection as
                                                // it was, but the total is worked out again and the
                                                // list refreshed.
                                                select(v, position, item.selected);
                                            } else {
                                                v.activity.showMessage(status.message, status);
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    // A failed request or parse is only printed; the row keeps its
                                    // old quantity and no message is shown.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    public static void loadCart(WeShopCartView v) {
        new Thread(new CartLoadTask(v)).start();
    }

    public static void showCart(WeShopCartView v) {
        // Posted, so the refresh runs on the handler made with this view.
        v.handler.post(new CartRefreshTask(v));
    }

    public static BaseActivity getActivity(WeShopCartView v) {
        return v.activity;
    }

    public static boolean isAllSelected(WeShopCartView v) {
        return v.allSelected;
    }

    public static void setAllSelected(WeShopCartView v, boolean selected) {
        v.allSelected = selected;
    }

    public static ImageView getSelectAllImage(WeShopCartView v) {
        return v.selectAllImage;
    }

    public static int getSelectedPosition(WeShopCartView v) {
        return v.selectedPosition;
    }

    public static void setSelectedPosition(WeShopCartView v, int position) {
        v.selectedPosition = position;
    }

    public static void setSelectedQuantity(WeShopCartView v, int quantity) {
        v.selectedQuantity = quantity;
    }

    public static CartResult getCartResult(WeShopCartView v) {
        return v.cartResult;
    }

    public static void setCartResult(WeShopCartView v, CartResult result) {
        v.cartResult = result;
    }

    public static ArrayList<CartItem> getCartItems(WeShopCartView v) {
        return v.cartItems;
    }

    public static void setCartItems(WeShopCartView v, ArrayList<CartItem> items) {
        v.cartItems = items;
    }

    public static TextView getTotalText(WeShopCartView v) {
        return v.totalText;
    }

    public static ListView getCartList(WeShopCartView v) {
        return v.cartList;
    }

    public static CartAdapter getCartAdapter() {
        return cartAdapter;
    }

    public static void setCartAdapter(CartAdapter adapter) {
        cartAdapter = adapter;
    }
}
