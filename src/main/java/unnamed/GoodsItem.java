/*
 * Builds one goods entry from a JSON object of a server response; every key is read with an opt
 * call, so a missing key gives an empty or default value instead of throwing.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One goods of a shop: its pictures, title, price and the action that opens its detail.
 */
public class GoodsItem implements Serializable {
    public ArrayList<String> imageUrls = new ArrayList<String>();
    public String title;
    public Price price;
    public ActionItem action;

    public GoodsItem(JSONObject o) {
        JSONArray urls = o.optJSONArray("ImageUrls");
        // A missing or non-array ImageUrls leaves the list empty; optString(i) turns non-string
        // elements into their text.
        for (int i = 0; urls != null && i < urls.length(); i++) {
            imageUrls.add(urls.optString(i));
        }
        title = o.optString("Title");
        price = new Price(o.optJSONObject("Price"));
        action = new ActionItem(o.optJSONObject("Action"));
    }
}
