/*
 * Parses one supplier's block of the cart response into its id, name, description and CartItem
 * list.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The goods of one supplier in the cart.
 */
public class CartGroup {
    public int supplierId;
    public String supplierName;
    public String supplierDescription;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    CartGroup(JSONObject o) {
        supplierId = o.optInt("SupplierID");
        supplierName = o.optString("SupplierName");
        supplierDescription = o.optString("SupplierDescription");
        JSONArray list = o.optJSONArray("Items");
        // A missing Items array leaves the list empty rather than failing; each element becomes a
        // CartItem in server order.
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new CartItem(list.optJSONObject(i)));
        }
    }
}
