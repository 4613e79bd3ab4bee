/*
 * Reads StatusInfo into status, each element of Items into a GoodsItem in the server's order, and
 * PageInfo into pageInfo; without an Items array the page simply holds no goods.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of goods found by a search.
 */
public class ShopSearchResponse {
    public ApiResult status;
    public ArrayList<GoodsItem> items = new ArrayList<GoodsItem>();
    public PageInfo pageInfo;

    public ShopSearchResponse(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONArray list = response.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new GoodsItem(list.optJSONObject(i)));
        }
        pageInfo = new PageInfo(response.optJSONObject("PageInfo"));
    }
}
