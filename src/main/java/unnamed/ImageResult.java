package unnamed;

import org.json.JSONObject;

/** A picture the server names: the address to show. */
public class ImageResult {
    public ApiResult status;
    public String image;

    public ImageResult(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        image = response.optString("Image", null);
    }
}
