/*
 * Parses a claim reply into its status and, only when the reply holds a "Coupon" object, the
 * coupon; otherwise coupon is null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to claiming a coupon by its code: the coupon won. */
public class CouponDrawResponse {
    public ApiResult status;
    public CouponItem coupon;

    public CouponDrawResponse(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        JSONObject won = o.optJSONObject("Coupon");
        coupon = won == null ? null : new CouponItem(won);
    }
}
