/*
 * Parses an order detail answer. It reads the status, the action list via ActionList, one
 * OrderItem per Items entry in order, and two Summary objects for goods and cost.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An order's detail: its goods rows and one summary row, the summaries of goods and cost, and the order's actions.
 */
public class OrderDetail {
    public ApiResult status;
    public ArrayList<ActionItem> actions;
    public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
    public Summary itemSummary;
    public Summary costSummary;

    /** A summary line: its title, content and quantity. */
    public static class Summary {
        public String title;
        public String content;
        public String quantity;

        Summary(JSONObject o) {
            // A missing summary object still yields a Summary, with all three fields left null
            // rather than empty.
            if (o != null) {
                title = o.optString("Title");
                content = o.optString("Content");
                quantity = o.optString("Quantity");
            }
        }
    }

    OrderDetail(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        // ActionList is given the Actions array, which may be null, and only its items list is
        // kept.
        actions = new ActionList(o.optJSONArray("Actions")).items;
        JSONArray list = o.optJSONArray("Items");
        // Without an Items array the items list stays empty, not null.
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new OrderItem(list.optJSONObject(i)));
        }
        itemSummary = new Summary(o.optJSONObject("ItemSummary"));
        costSummary = new Summary(o.optJSONObject("CostSummary"));
    }
}
