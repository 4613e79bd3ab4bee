package unnamed;

import org.json.JSONObject;

/** The answer to posting a comment: the comment as stored. */
public class DetailHolder {
    public ApiResult status;
    public Comment item;

    public DetailHolder(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONObject comment = response.optJSONObject("Comment");
        item = comment == null ? null : new Comment(comment);
    }
}
