/*
 * status is the same object as info.status, not a copy; info must not be null.
 */
package unnamed;

/**
 * The user center's data loaded again, whose section the center shows anew.
 */
public class ShopHomeResponse {
    public ApiResult status;
    public UserInfoResult shopInfo;

    public ShopHomeResponse(UserInfoResult info) {
        status = info.status;
        shopInfo = info;
    }
}
