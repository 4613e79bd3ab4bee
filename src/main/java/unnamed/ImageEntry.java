/*
 * Reads a list picture's image URL, numeric id and action parameters; missing keys give empty
 * strings and an id of 0.
 */
package unnamed;

import org.json.JSONObject;

/** A picture of a list page; a tap on it reloads the list on its id or its parameters. */
public class ImageEntry {
    public String imageUrl;
    public int id;
    public String actionParam;

    public ImageEntry(JSONObject o) {
        imageUrl = o.optString("ImageUrl");
        id = o.optInt("ID");
        actionParam = o.optString("ActionParam");
    }
}
