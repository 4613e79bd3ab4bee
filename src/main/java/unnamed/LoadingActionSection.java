/*
 * Passes an empty JSON object, so ActionSection finds none of its keys.
 */
package unnamed;

import org.json.JSONObject;

/** The gallery's placeholder section while its next page loads. */
final class LoadingActionSection extends ActionSection {
    LoadingActionSection() {
        super(new JSONObject());
    }
}
