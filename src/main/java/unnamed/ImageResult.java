/*
 * Parses the status and two optional strings; each is null rather than empty when its key is
 * missing, so callers can tell an absent key by testing for null.
 */
package unnamed;

import org.json.JSONObject;

/** A picture the server names: the address to show; or a follow's answer, the reader's relation to the user. */
public class ImageResult {
    public ApiResult status;
    public String image;
    public String relation;

    public ImageResult(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        image = response.optString("Image", null);
        relation = response.optString("Relation", null);
    }
}
