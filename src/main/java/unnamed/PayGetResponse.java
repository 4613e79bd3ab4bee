/*
 * Reads the status plus the order ID and the verify key. Absent keys give empty strings rather
 * than null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of the pay list's request: the signed order info to pay and the key that checks the payer's answer. */
public class PayGetResponse {
    public ApiResult status;
    public String orderId;
    public String verifyKey;

    public PayGetResponse(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        orderId = o.optString("OrderID");
        verifyKey = o.optString("VerifyKey");
    }
}
