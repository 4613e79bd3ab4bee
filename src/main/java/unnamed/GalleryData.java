/*
 * Parses a list-screen reply. The nested page data goes to the parent, then the status, three
 * lists and paging are read from the top level. Each list stays empty, not null, when its array is
 * missing. The single variable list is reused for all three loops.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of a list screen (grid, gallery, full list, shake): its sections or its pictures, the
 * columns that filter it, its paging, and the title and actions of the page.
 */
public class GalleryData extends PageData {
    public ApiResult result;
    public ArrayList<ActionSection> sections = new ArrayList<ActionSection>();
    public ArrayList<ImageEntry> imageEntries = new ArrayList<ImageEntry>();
    public ArrayList<ActionItem> columns = new ArrayList<ActionItem>();
    public PageInfo pageInfo;

    public GalleryData(JSONObject o) {
        // Java requires super to run first, so the parent reads "PageData" before the status is
        // known; optJSONObject gives null when the key is absent.
        super(o.optJSONObject("PageData"));
        result = new ApiResult(o.optJSONObject("StatusInfo"));
        JSONArray list = o.optJSONArray("Sections");
        for (int i = 0; list != null && i < list.length(); i++) {
            sections.add(new ActionSection(list.optJSONObject(i)));
        }
        list = o.optJSONArray("Entries");
        for (int i = 0; list != null && i < list.length(); i++) {
            imageEntries.add(new ImageEntry(list.optJSONObject(i)));
        }
        list = o.optJSONArray("Columns");
        for (int i = 0; list != null && i < list.length(); i++) {
            columns.add(new ActionItem(list.optJSONObject(i)));
        }
        pageInfo = new PageInfo(o.optJSONObject("PageInfo"));
    }
}
