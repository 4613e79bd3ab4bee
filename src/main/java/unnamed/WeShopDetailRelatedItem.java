/*
 * Parses one related-goods entry. The title defaults to empty, and the Action object is handed to
 * ActionItem as read.
 */
package unnamed;

import org.json.JSONObject;

/** A goods related to the one shown: its title and the action that opens it. */
public class WeShopDetailRelatedItem {
    public String title;
    public ActionItem action;

    public WeShopDetailRelatedItem(JSONObject o) {
        title = o.optString("Title");
        action = new ActionItem(o.optJSONObject("Action"));
    }
}
