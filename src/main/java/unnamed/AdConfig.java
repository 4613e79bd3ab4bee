/*
 * Copies the ad node's fields once, at construction; ApiClient.getAdConfig builds one only when
 * the response has an Adv node.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pop-up ad of the web pages: its picture, how it shows and for how long, how often, and the
 * actions a tap on it opens.
 */
public class AdConfig {
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public int backgroundColor;
    /** 0 a picture that opens the first action, 1 a picture only. */
    public int displayType;
    public int duration;
    public String imageUrl;
    public long intervalMinutes;
    public boolean touchToClose;

    AdConfig(JSONObject o) {
        JSONArray list = o.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.optJSONObject(i)));
        }
        // A missing BgColor falls back to fully transparent "#00000000". A value Color.parseColor
        // cannot read throws IllegalArgumentException out of the constructor.
        backgroundColor = Color.parseColor(o.optString("BgColor", "#00000000"));
        displayType = o.optInt("DisplayType");
        duration = o.optInt("Duration");
        imageUrl = o.optString("ImageUrl");
        // Taken as is from Interval. Numbers default to 0 and booleans to false when their keys
        // are missing.
        intervalMinutes = o.optLong("Interval");
        touchToClose = o.optBoolean("TouchToClose");
    }
}
