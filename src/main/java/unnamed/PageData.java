/*
 * Parses a page's title and header actions. A null object leaves the title and action list empty,
 * and a present object without Title also gives an empty title.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** What a loaded page tells its screen: its title and the actions of its header. */
public class PageData implements Serializable {
    public String title = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public PageData(JSONObject o) {
        if (o != null) {
            title = o.optString("Title");
            JSONArray list = o.optJSONArray("Actions");
            // Each array entry becomes an ActionItem directly, in array order.
            for (int i = 0; list != null && i < list.length(); i++) {
                actions.add(new ActionItem(list.optJSONObject(i)));
            }
        }
    }
}
