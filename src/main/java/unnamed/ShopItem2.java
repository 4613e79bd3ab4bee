package unnamed;

import org.json.JSONObject;

/** A goods related to the one shown: its title and the action that opens it. */
public class ShopItem2 {
    public String title;
    public ActionItem action;

    public ShopItem2(JSONObject o) {
        title = o.optString("Title");
        action = new ActionItem(o.optJSONObject("Action"));
    }
}
