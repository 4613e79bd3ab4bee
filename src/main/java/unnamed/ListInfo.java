/*
 * Parses one page of an action list into its status, items, page data and page count.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of a list of actions, with the data of the list's page. */
public class ListInfo implements Serializable {
    public ApiResult status;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    public PageData pageData;
    public int pageCount;

    public ListInfo(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        JSONArray list = o.optJSONArray("Items");
        // A missing Items array leaves the list empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ActionItem(list.optJSONObject(i)));
        }
        pageData = new PageData(o.optJSONObject("PageData"));
        // Only pageCount is kept; the PageInfo object is not stored.
        pageCount = new PageInfo(o.optJSONObject("PageInfo")).pageCount;
    }
}
