/*
 * Parses one order row. Only rows with a Goods object get goods and unitPrice; other rows leave
 * both null, while the remaining fields fall back to empty strings or 0.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A row of an order's detail: a goods with its brand, options, price, quantity and actions, or, without goods, the summary row.
 */
public class OrderItem {
    public GoodsItem goods;
    public String imageUrl;
    public String brand;
    public String goodsName;
    public String sku;
    public Price unitPrice;
    public int quantity;
    public ArrayList<ActionItem> actions;

    OrderItem(JSONObject o) {
        if (o.has("Goods")) {
            goods = new GoodsItem(o.optJSONObject("Goods"));
            // unitPrice is set only together with goods, so code that shows a price must check for
            // null first.
            unitPrice = new Price(o.optJSONObject("UnitPrice"));
        }
        imageUrl = o.optString("ImageUrl");
        brand = o.optString("Brand");
        goodsName = o.optString("GoodsName");
        sku = o.optString("Sku");
        quantity = o.optInt("Quantity");
        actions = new ActionList(o.optJSONArray("Actions")).items;
    }
}
