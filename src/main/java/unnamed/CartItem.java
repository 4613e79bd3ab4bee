/*
 * The JSON constructor fills only the goods fields; selected and the supplier fields keep their
 * defaults and must be set by the caller, as must every field after the empty constructor.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row of the cart: a goods with its quantity, or, without a price, the header of its supplier.
 */
public class CartItem {
    public int cartId;
    public Price price;
    public int quantity;
    public String title;
    public String options;
    public String imageUrl;
    public boolean selected;
    public int supplierId;
    public String supplierName;
    public String supplierDescription;
    public ActionItem action;

    public CartItem() {
    }

    CartItem(JSONObject o) {
        cartId = o.optInt("CartID");
        // Price and ActionItem are always constructed here, receiving null when their key is
        // absent.
        price = new Price(o.optJSONObject("Price"));
        quantity = o.optInt("Quantity");
        title = o.optString("Title");
        options = o.optString("Options");
        imageUrl = o.optString("ImageUrl");
        action = new ActionItem(o.optJSONObject("Action"));
    }
}
