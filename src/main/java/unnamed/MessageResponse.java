/*
 * Parses the send answer's status, and builds a Comment only when the Message key is present.
 * Otherwise message is null, so callers must check it.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a sent message: the message as stored, with its writer and time. */
public class MessageResponse {
    public ApiResult status;
    public Comment message;

    public MessageResponse(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        message = o.has("Message") ? new Comment(o.optJSONObject("Message")) : null;
    }
}
