/*
 * Parses one discount from JSON. ID, Type and Selected become id, type and selected, and the
 * Discount and Threshold strings are each wrapped in a Text.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A discount of a promotion: type 1 takes the discount off above a threshold, 3 takes it off, 0 gives none.
 */
public class OrderDiscountItem {
    public int id;
    public int type;
    public boolean selected;
    public Text discount;
    public Text threshold;

    public OrderDiscountItem(JSONObject o) {
        id = o.optInt("ID");
        type = o.optInt("Type");
        selected = o.optBoolean("Selected");
        // An absent Discount or Threshold key still produces a Text, holding an empty string.
        discount = new Text(o.optString("Discount"));
        threshold = new Text(o.optString("Threshold"));
    }

    public static class Text {
        public String text;

        Text(String text) {
            this.text = text;
        }
    }
}
