/*
 * Read from JSON, where some keys differ from the field names: Hours fills openHours and Label
 * fills discountLabel. Distance stays the server's text, and missing values give an empty string
 * or 0.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A shop near the user: where it is, when it opens, how to call it and its discount. */
public class ShopInfo implements Serializable {
    public int id;
    public String name;
    public String imageUrl;
    public String openHours;
    public String distance;
    public String address;
    public String phone;
    public String webUrl;
    public String discountLabel;
    public int discountType;

    ShopInfo(JSONObject o) {
        id = o.optInt("ID");
        name = o.optString("Name");
        imageUrl = o.optString("ImageUrl");
        openHours = o.optString("Hours");
        distance = o.optString("Distance");
        address = o.optString("Address");
        phone = o.optString("Phone");
        webUrl = o.optString("WebUrl");
        discountLabel = o.optString("Label");
        discountType = o.optInt("DiscountType");
    }
}
