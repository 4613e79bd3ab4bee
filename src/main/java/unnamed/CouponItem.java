/*
 * Reads one coupon from a JSON object; missing numbers become 0 and missing strings become empty
 * through optInt and optString.
 */
package unnamed;

import org.json.JSONObject;

/** A coupon of the user: its value, until when, whether it waits to be accepted, and what it opens. */
public class CouponItem {
    public int logId;
    public String title;
    public String value;
    public String expire;
    /** 1: given to the user, waiting to be accepted or rejected. */
    public int state;
    public ActionItem action;

    public CouponItem(JSONObject o) {
        logId = o.optInt("LogID");
        title = o.optString("Title");
        value = o.optString("Value");
        expire = o.optString("Expire");
        state = o.optInt("State");
        JSONObject opens = o.optJSONObject("Action");
        // Action is null when there is no "Action" object, so callers must check it before use.
        action = opens == null ? null : new ActionItem(opens);
    }
}
