package unnamed;

import org.json.JSONObject;

/**
 * The answer to a password login: its status and the login string that later requests carry.
 */
public class ParsedResponse2 extends ParsedResponse {
    public String loginString;

    public ParsedResponse2(JSONObject response) {
        super(response);
        loginString = response.optString("LoginString");
    }
}
