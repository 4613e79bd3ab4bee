/*
 * Fetches the order list once, on a worker thread started by the constructor, and hands the JSON
 * answer to show on the UI thread through the handler. show parses each order into orders and
 * builds a matching text row, so a tapped position indexes the same order. A tap passes that order
 * to the helper, which was built around this view; showOrder launches an order's own action.
 */
package cn.zhui.client1821936.view;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client1821936.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.WeShopOrder;
import unnamed.WeShopOrderHelper;

/**
 * The user's orders (action 232, "FilterType=" in its parameters: 1 to 5 an order state, 6 all);
 * a tap on one opens its detail.
 */
public class WeShopMyOrderView extends ListView implements AdapterView.OnItemClickListener {
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final WeShopOrderHelper helper = new WeShopOrderHelper(this);
    /**
     * Filled in the same order as the adapter rows, so a row's position is its index here.
     */
    private final ArrayList<WeShopOrder> orders = new ArrayList<WeShopOrder>();

    public WeShopMyOrderView(final BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        setOnItemClickListener(this);
        new Thread(new Runnable() {
            public void run() {
                try {
                    final JSONObject answer = HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderList."
                            + AppConfig.pageExt + "?" + item.actionParam + AppConfig.getCommonParams(activity), 0, false, true);
                    handler.post(new Runnable() {
                        public void run() {
                            show(answer);
                        }
                    });
                } catch (Exception e) {
                    // A failed request is only logged, and the list stays without an adapter.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void show(JSONObject answer) {
        ApiResult status = new ApiResult(answer.optJSONObject("StatusInfo"));
        // When the status fails, the message is shown and no adapter is set.
        if (!status.success) {
            activity.showMessage(status.message, status);
            return;
        }
        ArrayList<String> rows = new ArrayList<String>();
        JSONArray list = answer.optJSONArray("Orders");
        // A missing Orders array is read as an empty list, and an empty adapter is still set.
        for (int i = 0; list != null && i < list.length(); i++) {
            WeShopOrder order = new WeShopOrder(list.optJSONObject(i));
            orders.add(order);
            // Row text is the title, two spaces and the state, then the goods and the formatted
            // total, each on its own line.
            rows.add(order.title + "  " + order.state + "\n" + order.goods + "\n" + order.total.format());
        }
        setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        helper.showOrder(orders.get(position));
    }

    /** Opens the order's detail. */
    public void showOrder(WeShopOrder order) {
        // Launches the order's own action item, with null as the third argument.
        ActionLauncher.launch(activity, order.action, null);
    }
}
