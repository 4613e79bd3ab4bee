/*
 * Parses a favourite add or remove reply; item is null when the reply has no "Item" object, so
 * callers must check it.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to adding or removing a favourite: the entry it concerns. */
public class FavoriteResult {
    public ApiResult status;
    public FavoriteItem item;

    public FavoriteResult(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONObject entry = response.optJSONObject("Item");
        item = entry == null ? null : new FavoriteItem(entry);
    }
}
