/*
 * Reads a login answer's StatusInfo into an ApiResult and copies its user ID, nickname and token.
 * Absent keys give empty strings through optString.
 */
package unnamed;

import org.json.JSONObject;

public class LoginResult {
    public ApiResult status;
    public String userId;
    public String nickname;
    public String token;

    public LoginResult(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        userId = response.optString("UserID");
        nickname = response.optString("NickName");
        token = response.optString("Token");
    }
}
