/*
 * Parses one comment from JSON; missing keys fall back to zero, false or empty strings, and Images
 * is a plain array of URL strings, each wrapped in an ImageItem.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A comment on a goods or a post: who wrote it, when, its text and pictures.
 */
public class Comment {
    public long commentId;
    public long userId;
    public String nickname;
    public String avatarUrl;
    public String time;
    public String content;
    public ArrayList<ImageItem> images = new ArrayList<ImageItem>();
    /** 0 none, 1 merchant, else company. */
    public int verifyType;
    /** The reader wrote it, so may delete it. */
    public boolean deletable;
    /**
     * Raised locally by one after a successful approval, without a fresh read from the server.
     */
    public int approvalCount;

    public Comment(JSONObject o) {
        // IDs are read as long; a missing or non-numeric value gives 0.
        commentId = o.optLong("CommentID");
        userId = o.optLong("UserID");
        nickname = o.optString("NickName");
        avatarUrl = o.optString("AvatarUrl");
        time = o.optString("Time");
        content = o.optString("Content");
        JSONArray urls = o.optJSONArray("Images");
        for (int i = 0; urls != null && i < urls.length(); i++) {
            ImageItem image = new ImageItem();
            // Only url is set on each ImageItem; its other fields keep their defaults.
            image.url = urls.optString(i);
            images.add(image);
        }
        verifyType = o.optInt("VerifyType");
        deletable = o.optBoolean("Deletable");
        approvalCount = o.optInt("ApprovalCount");
    }
}
