/*
 * Reads the picture id; optLong gives 0 when the ID key is missing.
 */
package unnamed;

import org.json.JSONObject;

/** A picture stored by the server, by its id. */
public class UploadedPic {
    public long id;

    public UploadedPic(JSONObject o) {
        id = o.optLong("ID");
    }
}
