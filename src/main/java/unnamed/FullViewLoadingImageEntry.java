/*
 * Builds an ImageEntry from an empty JSON object, so none of its keys exist.
 */
package unnamed;

import org.json.JSONObject;

/** The full list's placeholder picture. */
final class FullViewLoadingImageEntry extends ImageEntry {
    FullViewLoadingImageEntry() {
        super(new JSONObject());
    }
}
