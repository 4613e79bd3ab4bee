/*
 * StatusInfo becomes an ApiResult, which has success false and an empty message when the node is
 * absent; ID becomes id, which is 0 when absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to a new receiver address: the id the server gave it.
 */
public class AddressSaveResult {
    public ApiResult status;
    public int id;

    public AddressSaveResult(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        id = response.optInt("ID");
    }
}
