/*
 * Parses a price answer. On a failed status it stops after reading the status, leaving goods,
 * amount, coupon, points and submitAction null and discounts empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The price of an order being submitted: its goods, their amount after the discounts, the coupon and
 * points taken off, and the action that submits it.
 */
public class OrderPriceResponse {
    public ApiResult status;
    public CartItem goods;
    public Price amount;
    public Part coupon;
    public Part points;
    public ArrayList<OrderDiscountItem> discounts = new ArrayList<OrderDiscountItem>();
    public ActionItem submitAction;

    OrderPriceResponse(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        // Callers must check status.success before using any other field.
        if (!status.success) {
            return;
        }
        goods = new CartItem(o.optJSONObject("Goods"));
        amount = new Price(o.optJSONObject("Amount"));
        coupon = new Part(o.optJSONObject("Coupon"));
        // Points is optional: without the key, points stays null.
        points = o.has("Points") ? new Part(o.optJSONObject("Points")) : null;
        JSONArray list = o.optJSONArray("Discounts");
        for (int i = 0; list != null && i < list.length(); i++) {
            discounts.add(new OrderDiscountItem(list.optJSONObject(i)));
        }
        submitAction = new ActionItem(o.optJSONObject("SubmitAction"));
    }

    /** The coupons (or points) there are and the one chosen, with its amount. */
    public static class Part {
        public int count;
        public String amount;
        public Part selected;

        Part(JSONObject o) {
            count = o.optInt("Count");
            amount = o.optString("Amount");
            // A Part holds its chosen Part under Selected, which is null when none is chosen. The
            // nested Part is parsed the same way, so it may nest another.
            selected = o.has("Selected") ? new Part(o.optJSONObject("Selected")) : null;
        }
    }
}
