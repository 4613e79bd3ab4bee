/*
 * Reads the HTML mode settings; a missing key gives an empty Url and a false ShowToolbar.
 */
package unnamed;

import org.json.JSONObject;

/** The HTML mode: the page it shows and whether its toolbar is on. */
public class HtmlModeConfig {
    public String url;
    public boolean toolbarEnabled;

    HtmlModeConfig(JSONObject o) {
        url = o.optString("Url");
        toolbarEnabled = o.optBoolean("ShowToolbar");
    }
}
