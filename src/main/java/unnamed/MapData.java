/*
 * Parses a map answer's StatusInfo and turns each Sections entry into an ActionSection, in array
 * order. Without a Sections array the list stays empty, never null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The sections a map marks. */
public class MapData {
    public ApiResult status;
    public ArrayList<ActionSection> sections = new ArrayList<ActionSection>();

    public MapData(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        JSONArray list = o.optJSONArray("Sections");
        for (int i = 0; list != null && i < list.length(); i++) {
            sections.add(new ActionSection(list.optJSONObject(i)));
        }
    }
}
