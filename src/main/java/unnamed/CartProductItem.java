/*
 * Reads one order-cart row from JSON; Name and Amount stay null when their keys are absent, while
 * the other strings become empty.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row of the order cart: a goods (with a name) or the head of its group, with the group's amount,
 * points and discount.
 */
public class CartProductItem {
    public int cartId;
    public String name;
    public double price;
    public String title;
    public int count;
    public String subtitle;
    public Price amount;
    public boolean hasPromotion;
    public int groupId;
    public int pointsFlag;
    public int discountFlag;
    public String pointsText;
    public String discountText;

    public CartProductItem(JSONObject o) {
        cartId = o.optInt("CartID");
        // has() is checked first because optString would give an empty string, not null, for a
        // missing key.
        name = o.has("Name") ? o.optString("Name") : null;
        // optDouble gives NaN when Price is missing or not numeric.
        price = o.optDouble("Price");
        title = o.optString("Title");
        count = o.optInt("Count");
        subtitle = o.optString("Subtitle");
        // Present but not an object, Amount still yields a Price, built from null.
        amount = o.has("Amount") ? new Price(o.optJSONObject("Amount")) : null;
        hasPromotion = o.optBoolean("HasPromotion");
        groupId = o.optInt("GroupID");
        pointsFlag = o.optInt("PointsFlag");
        discountFlag = o.optInt("DiscountFlag");
        pointsText = o.optString("PointsText");
        discountText = o.optString("DiscountText");
    }
}
