/*
 * Parses a module page answer into its status, html string, background colour and background image
 * URL. The class is Serializable.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A module page: its html, or its background and actions shown natively. */
public class ModulePage implements Serializable {
    public ApiResult status;
    public String html;
    public int backgroundColor;
    public String backgroundUrl;

    public ModulePage(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        html = o.optString("Html");
        // Reading a long and narrowing it keeps the low 32 bits, so 4294967295 becomes -1. An
        // absent key gives 0.
        backgroundColor = (int) o.optLong("BackgroundColor");
        backgroundUrl = o.optString("BackgroundUrl");
    }
}
