package unnamed;

import org.json.JSONObject;

/** The full list's placeholder picture. */
final class PageListAdapterTag extends ImageEntry {
    PageListAdapterTag() {
        super(new JSONObject());
    }
}
