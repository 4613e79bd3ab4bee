/*
 * Builds one ActionItem for each element of the JSON array, in order; a null array leaves the list
 * empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/** The actions a form's button runs; the first is run. */
public class ActionList {
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionList(JSONArray list) {
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ActionItem(list.optJSONObject(i)));
        }
    }
}
