/*
 * Reads only StatusInfo into result; subclasses read their own extra keys from the same object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A passport answer: its status alone.
 */
public class PassportResponse {
    public ApiResult result;

    public PassportResponse(JSONObject response) {
        result = new ApiResult(response.optJSONObject("StatusInfo"));
    }
}
