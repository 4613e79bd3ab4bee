/*
 * Reads status, paging and page data from their JSON objects, then one ShopInfo for each element
 * of Items in the server's order; without Items the shop list is empty. It is Serializable, so a
 * page can be kept in a Bundle.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the shops near the user, with the data of their page. */
public class ShopListResult implements Serializable {
    public ApiResult status;
    public PageInfo paging;
    public PageData pageData;
    public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();

    public ShopListResult(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        paging = new PageInfo(o.optJSONObject("PageInfo"));
        pageData = new PageData(o.optJSONObject("PageData"));
        JSONArray list = o.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            shops.add(new ShopInfo(list.optJSONObject(i)));
        }
    }
}
