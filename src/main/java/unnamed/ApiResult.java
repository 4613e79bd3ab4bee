package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "StatusInfo" node of a response: success, the server's message and the actions it offers.
 */
public class ApiResult implements Serializable {
    public boolean success;
    /** The page shows itself; when not, its actions are offered in a list. */
    public boolean direct;
    /** No more actions are left to load. */
    public boolean complete;
    public String message = "";
    public ArrayList actions = new ArrayList();

    public ApiResult(JSONObject status) {
        if (status == null) {
            return;
        }
        success = status.optBoolean("Success");
        message = status.optString("Message");
        direct = status.optBoolean("Direct");
        complete = status.optBoolean("Complete");
        JSONArray list = status.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.optJSONObject(i)));
        }
    }
}
