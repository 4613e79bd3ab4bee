/*
 * Read from JSON; a missing ID gives 0 and a missing Name an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A subcategory of goods.
 */
public class ShopChild {
    public long id;
    public String name;

    public ShopChild(JSONObject o) {
        id = o.optLong("ID");
        name = o.optString("Name");
    }
}
