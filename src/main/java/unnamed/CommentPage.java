/*
 * Parses one page of comments: StatusInfo into an ApiResult, each Comments element into a Comment
 * in server order, and PageInfo into paging.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of comments, newest first. */
public class CommentPage {
    public ApiResult status;
    public ArrayList<Comment> comments = new ArrayList<Comment>();
    public PageInfo paging;

    public CommentPage(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONArray list = response.optJSONArray("Comments");
        for (int i = 0; list != null && i < list.length(); i++) {
            comments.add(new Comment(list.optJSONObject(i)));
        }
        // PageInfo is built even when the key is missing, receiving null.
        paging = new PageInfo(response.optJSONObject("PageInfo"));
    }
}
