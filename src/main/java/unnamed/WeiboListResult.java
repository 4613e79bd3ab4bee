/*
 * Parses a comment-list response into its status, its paging info, and a nested detail.comments
 * holder whose items are Comment objects.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the comments on a post or of the replies to a comment; next names the page after it, if any. */
public class WeiboListResult {
    public ApiResult status;
    public PageInfo pageInfo;
    /**
     * Detail and its comments start non-null, so a response without Comments yields an empty list
     * and a null next rather than null holders.
     */
    public Detail detail = new Detail();

    public static class Detail {
        public Comments comments = new Comments();
    }

    public static class Comments {
        public ArrayList items = new ArrayList();
        public String next;
    }

    public WeiboListResult(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        pageInfo = new PageInfo(o.optJSONObject("PageInfo"));
        JSONObject comments = o.optJSONObject("Comments");
        JSONArray list = comments == null ? null : comments.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            detail.comments.items.add(new Comment(list.optJSONObject(i)));
        }
        // optString with a null fallback keeps a missing Next null instead of an empty string, so
        // null means there is no further page.
        detail.comments.next = comments == null ? null : comments.optString("Next", null);
    }
}
