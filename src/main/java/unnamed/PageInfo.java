/*
 * Reads the paging numbers from a JSON object. A null object leaves all three at 0, as does any
 * missing key.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Which page of a list an answer holds: the number of pages and of entries.
 */
public class PageInfo implements Serializable {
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
