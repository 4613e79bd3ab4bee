package unnamed;

import org.json.JSONObject;

/** The full list's placeholder section. */
final class ActionListAdapterTag extends ActionSection {
    ActionListAdapterTag() {
        super(new JSONObject());
    }
}
