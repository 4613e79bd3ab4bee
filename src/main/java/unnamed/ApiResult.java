/*
 * The constructor fills the fields from the node, and labels reads actions and complete to build
 * the rows of a list dialog.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client1821936.R;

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
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public ApiResult(JSONObject status) {
        // A null node keeps the defaults: success, direct and complete false, an empty message and
        // no actions.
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

    /** The titles of its actions, with a row to load more while some are left, for a list dialog. */
    public CharSequence[] labels(Context context) {
        // Example: three actions with complete false give four labels, the last being the "more"
        // string; with complete true there are three. No actions with complete false gives only
        // the "more" row.
        CharSequence[] labels = new CharSequence[actions.size() + (complete ? 0 : 1)];
        for (int i = 0; i < actions.size(); i++) {
            labels[i] = actions.get(i).title;
        }
        if (!complete) {
            labels[labels.length - 1] = context.getString(R.string.more);
        }
        return labels;
    }
}
