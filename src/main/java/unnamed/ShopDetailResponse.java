/*
 * shopDetail is filled only when the ShopDetail key is present and stays null otherwise.
 */
package unnamed;

import org.json.JSONObject;

/** The detail of a shop near the user; none where the server knows no such shop. */
public class ShopDetailResponse {
    public ShopInfo shopDetail;

    public ShopDetailResponse(JSONObject o) {
        if (o.has("ShopDetail")) {
            shopDetail = new ShopInfo(o.optJSONObject("ShopDetail"));
        }
    }
}
