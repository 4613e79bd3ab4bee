/*
 * Reads a person card from JSON. Extra is optional and leaves extra null when absent, while Action
 * is always wrapped, so action is never null; missing strings become empty.
 */
package unnamed;

import org.json.JSONObject;

/** A card of a person page: who, a line, a photo or an extra block, a tag, and the action a tap opens. */
public class PersonCard {
    public String avatarUrl;
    public String name;
    public String subtitle;
    public String photoUrl;
    public String tagText;
    public PersonExtra extra;
    public ActionItem action;

    public PersonCard(JSONObject o) {
        avatarUrl = o.optString("AvatarUrl");
        name = o.optString("Name");
        subtitle = o.optString("Subtitle");
        photoUrl = o.optString("PhotoUrl");
        tagText = o.optString("Tag");
        extra = o.has("Extra") ? new PersonExtra(o.optJSONObject("Extra")) : null;
        action = new ActionItem(o.optJSONObject("Action"));
    }
}
