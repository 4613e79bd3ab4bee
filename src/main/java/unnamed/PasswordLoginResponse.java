/*
 * Parses the status through the parent constructor first, then the LoginString, which is empty
 * when the key is absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to a password login: its status and the login string that later requests carry.
 */
public class PasswordLoginResponse extends PassportResponse {
    public String loginString;

    public PasswordLoginResponse(JSONObject response) {
        super(response);
        loginString = response.optString("LoginString");
    }
}
