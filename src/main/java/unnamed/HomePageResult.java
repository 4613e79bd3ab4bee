/*
 * Parses a homepage response into its status, user, follow flag, fan count and relation text, plus
 * a goods list and a feed of sections. Missing scalars fall back to optBoolean's false, optInt's 0
 * and optString's empty string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A user's homepage: the user, the fans and whether the reader follows, the goods and the feed.
 */
public class HomePageResult implements Serializable {
    public ApiResult status;
    public ShopSection.User user;
    public boolean followed;
    public int fansCount;
    public String relation;
    public ArrayList<GoodsItem> goods = new ArrayList<GoodsItem>();
    public ArrayList<ShopSection> sections = new ArrayList<ShopSection>();

    public HomePageResult(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        user = new ShopSection.User(o.optJSONObject("User"));
        followed = o.optBoolean("Followed");
        fansCount = o.optInt("FansCount");
        relation = o.optString("Relation");
        // Items builds GoodsItem objects and Sections builds ShopSection objects; one local
        // variable serves both arrays, and a missing array leaves its list empty.
        JSONArray list = o.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each element must be a JSON object: optJSONObject gives null otherwise, and
            // GoodsItem reads straight from the object it is handed.
            goods.add(new GoodsItem(list.optJSONObject(i)));
        }
        list = o.optJSONArray("Sections");
        for (int i = 0; list != null && i < list.length(); i++) {
            sections.add(new ShopSection(list.optJSONObject(i)));
        }
    }
}
