/*
 * Reads the extra block's fields from JSON. Missing strings become empty and a missing ViewCount
 * becomes 0, so the object is filled even when keys are absent.
 */
package unnamed;

import org.json.JSONObject;

/** The extra block of a person card: a title, a line, a photo, a date and how often it was viewed. */
public class PersonExtra {
    public String title;
    public String desc;
    public String photoUrl;
    public String date;
    public int viewCount;

    PersonExtra(JSONObject o) {
        title = o.optString("Title");
        desc = o.optString("Desc");
        photoUrl = o.optString("PhotoUrl");
        date = o.optString("Date");
        viewCount = o.optInt("ViewCount");
    }
}
