/*
 * Parses a pay response into its status and the data string.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to an order's pay request: what the chosen way of paying is handed. */
public class HttpResponse {
    public ApiResult status;
    public String data;

    public HttpResponse(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        // The null fallback makes data null, not an empty string, when Data is missing.
        data = o.optString("Data", null);
    }
}
