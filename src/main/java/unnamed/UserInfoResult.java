/*
 * Parses the user center response. The name and picture URL default to empty strings, and the
 * section is built only when the Section key exists; otherwise it stays null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The user center's answer: the user's name and picture, and the section of the user's homepage.
 */
public class UserInfoResult implements Serializable {
    public ApiResult status;
    public String nickName;
    public String avatarUrl;
    public ShopSection section;

    public UserInfoResult(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        nickName = o.optString("NickName");
        avatarUrl = o.optString("AvatarUrl");
        section = o.has("Section") ? new ShopSection(o.optJSONObject("Section")) : null;
    }
}
