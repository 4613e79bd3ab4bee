/*
 * Wraps a comment-post JSON response: the status is always built, while the stored comment is
 * built only when a "Comment" object is present.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to posting a comment: the comment as stored. */
public class SubmitResult {
    public ApiResult status;
    public Comment comment;

    public SubmitResult(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONObject stored = response.optJSONObject("Comment");
        comment = stored == null ? null : new Comment(stored);
    }
}
