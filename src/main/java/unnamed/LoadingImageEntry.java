/*
 * Built from an empty JSON object, so its URL and parameters are empty and its id is 0.
 */
package unnamed;

import org.json.JSONObject;

/** The gallery's placeholder picture while its next page loads. */
final class LoadingImageEntry extends ImageEntry {
    LoadingImageEntry() {
        super(new JSONObject());
    }
}
