/*
 * Parses one order entry. The text fields default to empty strings, and the Total and Action
 * objects are passed to Price and ActionItem as read, even when absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One of the user's orders as the list shows it: its number, state, goods, total and the action that opens its detail.
 */
public class WeShopOrder {
    public String title;
    public String state;
    public String goods;
    public Price total;
    public ActionItem action;

    public WeShopOrder(JSONObject o) {
        title = o.optString("Title");
        state = o.optString("State");
        goods = o.optString("Goods");
        total = new Price(o.optJSONObject("Total"));
        action = new ActionItem(o.optJSONObject("Action"));
    }
}
