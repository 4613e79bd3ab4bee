/*
 * Loads the cart's groups from the server and shows them in one list, where each group gives a
 * header row followed by its item rows. load builds the request from the discounts chosen per
 * group so far and the count of every named row on screen, so each reload carries the user's picks
 * back to the server. The worker thread parses everything into fresh local structures, and the UI
 * thread swaps them in only on success, so a failed answer leaves the previous rows, maps and
 * currency in place. Choosing a discount in the dialog records it in choices and reloads.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.CartItemInfo;
import unnamed.CartListAdapter;
import unnamed.CartProductItem;
import unnamed.CartSummaryAdapter;
import unnamed.HttpClient;
import unnamed.OrderDiscountItem;

/**
 * The order cart (action 200101, "&CartIDs=" in its parameters): the chosen goods in groups with their
 * amounts, points, discounts and gifts; picking a group's discount has the server count its amount again.
 */
public class WeShopOrderCartView extends LinearLayout {
    /**
     * Keyed by GroupID, and replaced whole after each successful load.
     */
    public Map<Integer, ArrayList<CartItemInfo>> promotionGroups = new HashMap<Integer, ArrayList<CartItemInfo>>();
    /**
     * Keyed by GroupID, and replaced whole after each successful load together with the
     * promotions.
     */
    public Map<Integer, ArrayList<OrderDiscountItem>> discountGroups = new HashMap<Integer, ArrayList<OrderDiscountItem>>();
    private final BaseActivity activity;
    private final ActionItem action;
    private final Handler handler = new Handler();
    private final ListView listView;
    /**
     * Maps GroupID to the chosen discount id. A second choice for the same group overwrites the
     * first, and entries are never removed.
     */
    private final Map<Integer, Integer> choices = new HashMap<Integer, Integer>();
    /**
     * Group header rows and item rows mixed together, in the order the adapter shows them.
     */
    private ArrayList<CartProductItem> items = new ArrayList<CartProductItem>();
    private String currency = "";
    private int selectedDiscount = -1;

    public WeShopOrderCartView(BaseActivity activity, ActionItem action) {
        super(activity);
        this.activity = activity;
        this.action = action;
        listView = new ListView(activity);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        load();
    }

    /** Loads the groups with the discounts picked and the quantities typed so far. */
    private void load() {
        // With choices {3→12, 5→7}, picked becomes "3:12,5:7," with a trailing comma; the order
        // follows the HashMap and is not fixed.
        String picked = "", quantities = "";
        for (Map.Entry<Integer, Integer> choice : choices.entrySet()) {
            picked += choice.getKey() + ":" + choice.getValue() + ",";
        }
        for (CartProductItem item : items) {
            // A row with cartId 101 and count 2 adds "101:2,", and rows whose name is null add
            // nothing. On the first load items is empty, so both strings are empty.
            quantities += item.name != null ? item.cartId + ":" + item.count + "," : "";
        }
        // Both strings go into the query as they are, without URL encoding.
        final String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCart." + AppConfig.pageExt + "?"
                + action.actionParam + "&Discounts=" + picked + "&Quantities=" + quantities + AppConfig.getCommonParams(activity);
        new Thread(new Runnable() {
            public void run() {
                try {
                    JSONObject answer = HttpClient.request(activity, url, 0, true, false);
                    final ApiResult status = new ApiResult(answer.optJSONObject("StatusInfo"));
                    final ArrayList<CartProductItem> rows = new ArrayList<CartProductItem>();
                    final Map<Integer, ArrayList<CartItemInfo>> promotionsOf = new HashMap<Integer, ArrayList<CartItemInfo>>();
                    final Map<Integer, ArrayList<OrderDiscountItem>> discountsOf = new HashMap<Integer, ArrayList<OrderDiscountItem>>();
                    JSONArray groups = answer.optJSONArray("Groups");
                    // If Groups is absent, the rows and maps stay empty, and a successful status
                    // still installs them, which clears the list.
                    for (int i = 0; groups != null && i < groups.length(); i++) {
                        JSONObject group = groups.getJSONObject(i);
                        // The group itself becomes a header row placed before its items.
                        rows.add(new CartProductItem(group));
                        ArrayList<CartItemInfo> promotions = new ArrayList<CartItemInfo>();
                        // getJSONArray throws if a group lacks Promotions, Discounts or Items. The
                        // catch then only logs it and nothing is posted, so the screen keeps its
                        // previous content.
                        JSONArray list = group.getJSONArray("Promotions");
                        for (int j = 0; j < list.length(); j++) {
                            CartItemInfo promotion = new CartItemInfo(WeShopOrderCartView.this);
                            promotion.id = list.getJSONObject(j).optInt("ID");
                            promotion.code = list.getJSONObject(j).optString("Code");
                            promotion.name = list.getJSONObject(j).optString("Name");
                            promotions.add(promotion);
                        }
                        // A repeated GroupID overwrites the earlier group's promotions, and the
                        // same holds for its discounts.
                        promotionsOf.put(group.optInt("GroupID"), promotions);
                        ArrayList<OrderDiscountItem> discounts = new ArrayList<OrderDiscountItem>();
                        list = group.getJSONArray("Discounts");
                        for (int j = 0; j < list.length(); j++) {
                            discounts.add(new OrderDiscountItem(list.getJSONObject(j)));
                        }
                        discountsOf.put(group.optInt("GroupID"), discounts);
                        list = group.getJSONArray("Items");
                        for (int j = 0; j < list.length(); j++) {
                            rows.add(new CartProductItem(list.getJSONObject(j)));
                        }
                    }
                    // optString gives an empty string when Currency is absent.
                    final String symbol = answer.optString("Currency");
                    handler.post(new Runnable() {
                        public void run() {
                            if (status.success) {
                                // All four fields are written together on the UI thread, so the
                                // rows and maps always come from the same answer.
                                items = rows;
                                promotionGroups = promotionsOf;
                                discountGroups = discountsOf;
                                currency = symbol;
                                listView.setAdapter(new CartListAdapter(WeShopOrderCartView.this, rows, activity));
                            } else {
                                activity.showMessage(status.message, status);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Parse and request failures are only logged, and the current list stays.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** Lists the promotions under the group's row. */
    public void showPromotions(List<CartItemInfo> promotions, LinearLayout layout) {
        // Removes the old names first, so redrawing a recycled row does not duplicate them.
        layout.removeAllViews();
        for (CartItemInfo promotion : promotions) {
            TextView name = new TextView(activity);
            name.setText(promotion.name);
            layout.addView(name);
        }
    }

    /** Lets the user pick one of the group's discounts, which the group's amount then counts. */
    public static void showDiscountDialog(final WeShopOrderCartView v, final int groupId, List promotions,
            final ArrayList<OrderDiscountItem> discounts) {
        new AlertDialog.Builder(v.activity).setTitle(R.string.promotion_list)
                .setAdapter(new CartSummaryAdapter(v, v.activity, discounts), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into discounts, the same list the dialog's
                        // adapter shows.
                        v.choices.put(groupId, discounts.get(which).id);
                        // Reloads at once with the new choice, and the previous list stays until
                        // the answer arrives.
                        v.load();
                    }
                }).show();
    }

    public static String getCurrencySymbol(WeShopOrderCartView v) {
        return v.currency;
    }

    public static void setSelectedDiscount(WeShopOrderCartView v, int id) {
        v.selectedDiscount = id;
    }
}
