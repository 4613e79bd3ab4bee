/*
 * Copies the first five entries of the Counts array into the five count fields by position.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The numbers of the user's orders in each of the five order states.
 */
public class OrderCountResponse {
    public ApiResult status;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public int fourthCount;
    public int fifthCount;

    public OrderCountResponse(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        JSONArray counts = o.optJSONArray("Counts");
        // Without a Counts array all five counts stay 0. A shorter array leaves the missing
        // positions at 0 as well, because optInt returns 0 past the end: [3, 1] gives 3, 1, 0, 0,
        // 0.
        if (counts != null) {
            firstCount = counts.optInt(0);
            secondCount = counts.optInt(1);
            thirdCount = counts.optInt(2);
            fourthCount = counts.optInt(3);
            fifthCount = counts.optInt(4);
        }
    }
}
