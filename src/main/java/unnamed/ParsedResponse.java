package unnamed;

import org.json.JSONObject;

/**
 * A passport answer: its status alone.
 */
public class ParsedResponse {
    public ApiResult result;

    public ParsedResponse(JSONObject response) {
        result = new ApiResult(response.optJSONObject("StatusInfo"));
    }
}
