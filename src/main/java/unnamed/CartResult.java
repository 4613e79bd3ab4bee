/*
 * Parses a cart response: StatusInfo becomes an ApiResult and each element of Groups a CartGroup;
 * a missing Groups array leaves no groups.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's cart: its goods in one group per supplier.
 */
public class CartResult {
    public ApiResult status;
    public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

    CartResult(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        JSONArray list = o.optJSONArray("Groups");
        for (int i = 0; list != null && i < list.length(); i++) {
            groups.add(new CartGroup(list.optJSONObject(i)));
        }
    }
}
