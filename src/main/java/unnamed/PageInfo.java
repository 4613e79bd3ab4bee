package unnamed;

import org.json.JSONObject;

/**
 * Which page of a list an answer holds: the number of pages and of entries.
 */
public class PageInfo {
    public int pageIndex;
    public int pageCount;
    public int totalCount;

    public PageInfo(JSONObject o) {
        if (o != null) {
            pageIndex = o.optInt("PageIndex");
            pageCount = o.optInt("PageCount");
            totalCount = o.optInt("TotalCount");
        }
    }
}
