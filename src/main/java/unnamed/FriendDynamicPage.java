/*
 * Parses a friend-dynamic reply into a status, paging info and one ShopSection per element of
 * "Items"; a missing array leaves the list empty. Because the class is Serializable, its status,
 * paging and section types must be serializable too when it is written out.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the reader's friend dynamics: the posts and products they shared. */
public class FriendDynamicPage implements Serializable {
    public ApiResult status;
    public PageInfo pageInfo;
    public ArrayList<ShopSection> dynamics = new ArrayList<ShopSection>();

    public FriendDynamicPage(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        pageInfo = new PageInfo(o.optJSONObject("PageInfo"));
        JSONArray list = o.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            dynamics.add(new ShopSection(list.optJSONObject(i)));
        }
    }
}
