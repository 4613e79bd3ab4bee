/*
 * Parses a logistics answer. StatusInfo becomes the status, and each object of the Records array
 * becomes a LogisticRecord, kept in array order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The logistics records of an order, newest first.
 */
public class LogisticResult {
    public ApiResult status;
    public Data data = new Data();

    public static class Data {
        public ArrayList<LogisticRecord> records = new ArrayList<LogisticRecord>();
    }

    LogisticResult(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        JSONArray list = o.optJSONArray("Records");
        // A missing Records array leaves data.records empty rather than null, because the list is
        // created with the field.
        for (int i = 0; list != null && i < list.length(); i++) {
            data.records.add(new LogisticRecord(list.optJSONObject(i)));
        }
    }
}
