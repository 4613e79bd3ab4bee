/*
 * Parses a content page response into its status and a Content holder with the title, the HTML,
 * the original address and the whole response text.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A content page: its status, whether it shows itself, and its content. */
public class HtmlPageResponse implements Serializable {
    public ApiResult result;
    /**
     * Created along with the object, so content is never null, even before the constructor fills
     * it.
     */
    public Content content = new Content();

    public static class Content implements Serializable {
        public String title;
        public String html;
        /** The page's original address, if it has one. */
        public String url;
        /** The page's own data, for the views that show it natively. */
        public String data;
    }

    public HtmlPageResponse(JSONObject o) {
        result = new ApiResult(o.optJSONObject("StatusInfo"));
        content.title = o.optString("Title");
        content.html = o.optString("Html");
        content.url = o.optString("OrgURL");
        // toString turns the whole response object back into JSON text, so views can read any of
        // its keys again.
        content.data = o.toString();
    }
}
