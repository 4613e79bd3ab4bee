/*
 * Builds one record from a JSON object's Time and Content. dateLabel starts empty and is never set
 * here.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One logistics record: its time ("yyyy-MM-dd HH:mm:ss"), what happened and the day label it is shown under.
 */
public class LogisticRecord {
    public String time;
    public String content;
    public String dateLabel = "";

    LogisticRecord(JSONObject o) {
        time = o.optString("Time");
        content = o.optString("Content");
    }
}
