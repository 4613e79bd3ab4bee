/*
 * Reads one favourite entry from JSON; a missing id or user id becomes 0, and a missing picture
 * becomes an empty string.
 */
package unnamed;

import org.json.JSONObject;

/** One who keeps a goods among their favourites: the id of the entry, their picture and user id. */
public class FavoriteItem {
    public long id;
    public String imageUrl;
    public long userId;

    public FavoriteItem(JSONObject o) {
        id = o.optLong("ID");
        imageUrl = o.optString("ImageUrl");
        userId = o.optLong("UserID");
    }
}
