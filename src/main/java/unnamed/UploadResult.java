/*
 * Parses an upload response into its status and a list of stored pictures, one entry for each
 * element of the Pictures array.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer to uploading a picture: the pictures as stored. */
public class UploadResult {
    public ApiResult status;
    public ArrayList<UploadedPic> pictures = new ArrayList<UploadedPic>();

    public UploadResult(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONArray list = response.optJSONArray("Pictures");
        // A missing Pictures array leaves the list empty, because the null check is part of the
        // loop condition.
        for (int i = 0; list != null && i < list.length(); i++) {
            pictures.add(new UploadedPic(list.optJSONObject(i)));
        }
    }
}
