/*
 * Reads a section's place from JSON. Every field starts as an empty string, so a null object
 * leaves them all empty.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The place of a section: where it is on the map and its card's name, picture, texts and phone. */
public class ItemInfo implements Serializable {
    public String latitude = "";
    public String longitude = "";
    public String title = "";
    public String name = "";
    public String imageUrl = "";
    public String summary = "";
    public String detail = "";
    public String phone = "";

    public ItemInfo(JSONObject o) {
        // With an object, a missing key also gives an empty string; the latitude and longitude
        // stay text, not numbers.
        if (o != null) {
            latitude = o.optString("Latitude");
            longitude = o.optString("Longitude");
            title = o.optString("Title");
            name = o.optString("Name");
            imageUrl = o.optString("ImageUrl");
            summary = o.optString("Summary");
            detail = o.optString("Detail");
            phone = o.optString("Phone");
        }
    }
}
