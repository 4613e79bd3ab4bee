/*
 * Reads ID and Name, then one ShopChild for each element of Children in the server's order;
 * without a Children array the subcategory list stays empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A goods category with its subcategories.
 */
public class ShopGroup {
    public long id;
    public String name;
    public ArrayList<ShopChild> children = new ArrayList<ShopChild>();

    public ShopGroup(JSONObject o) {
        id = o.optLong("ID");
        name = o.optString("Name");
        JSONArray list = o.optJSONArray("Children");
        for (int i = 0; list != null && i < list.length(); i++) {
            children.add(new ShopChild(list.optJSONObject(i)));
        }
    }
}
