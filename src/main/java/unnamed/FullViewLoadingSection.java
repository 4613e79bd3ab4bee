/*
 * Builds an ActionSection from an empty JSON object, so none of its keys exist.
 */
package unnamed;

import org.json.JSONObject;

/** The full list's placeholder section. */
final class FullViewLoadingSection extends ActionSection {
    FullViewLoadingSection() {
        super(new JSONObject());
    }
}
