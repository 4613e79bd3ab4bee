/*
 * Reads StatusInfo into status and each element of Items into a ReceiverAddress, in the server's
 * order; with no Items array the list is simply empty.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's receiver addresses, as the server lists them.
 */
public class ReceiverAddressList {
    public ApiResult status;
    public ArrayList<ReceiverAddress> items = new ArrayList<>();

    public ReceiverAddressList(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONArray list = response.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ReceiverAddress(list.optJSONObject(i)));
        }
    }
}
