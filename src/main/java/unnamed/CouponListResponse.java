/*
 * Parses a coupon-list reply into a status, two coupon lists and paging info, and builds both
 * lists with one helper.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of the user's coupons, with those given to the user that wait to be accepted. */
public class CouponListResponse {
    public ApiResult status;
    public ArrayList<CouponItem> coupons;
    public ArrayList<CouponItem> otherCoupons;
    public PageInfo pageInfo;

    public CouponListResponse(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        coupons = coupons(o.optJSONArray("Coupons"));
        otherCoupons = coupons(o.optJSONArray("OtherCoupons"));
        pageInfo = new PageInfo(o.optJSONObject("PageInfo"));
    }

    /**
     * Returns an empty list, never null, when the array is missing, so callers can iterate without
     * a check.
     */
    private static ArrayList<CouponItem> coupons(JSONArray list) {
        ArrayList<CouponItem> out = new ArrayList<CouponItem>();
        for (int i = 0; list != null && i < list.length(); i++) {
            out.add(new CouponItem(list.optJSONObject(i)));
        }
        return out;
    }
}
