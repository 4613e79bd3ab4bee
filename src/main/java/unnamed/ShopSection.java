/*
 * One class covers both shapes: the feed fields (user, product, post) and the section fields
 * (subtitle, items) are all read from the same JSON object, each left empty or null when its key
 * is missing, and Content nests one more ShopSection of the same kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An entry of a user's feed (type 3 a product, type 4 a post) or a section of goods with its content.
 */
public class ShopSection implements Serializable {
    public int type;
    public String subtitle;
    public User user;
    public GoodsItem product;
    public Post post;
    public ArrayList<GoodsItem> items = new ArrayList<GoodsItem>();
    public ShopSection content;

    /** The user of a feed entry or of a homepage. */
    public static class User implements Serializable {
        public long id;
        public String name;
        public String avatarUrl;

        public User(JSONObject o) {
            if (o != null) {
                id = o.optLong("UserID");
                name = o.optString("NickName");
                avatarUrl = o.optString("AvatarUrl");
            }
        }
    }

    public static class Post implements Serializable {
        public String text;
        public boolean flagged;
        public ArrayList<String> imageUrls;
        public ActionItem action;

        Post(JSONObject o) {
            text = o.optString("Text");
            flagged = o.optBoolean("Flagged");
            JSONArray urls = o.optJSONArray("ImageUrls");
            // imageUrls is null when there is no ImageUrls array and an empty list when the array
            // is empty, so readers must check for null.
            imageUrls = urls == null ? null : new ArrayList<String>();
            for (int i = 0; urls != null && i < urls.length(); i++) {
                imageUrls.add(urls.optString(i));
            }
            action = new ActionItem(o.optJSONObject("Action"));
        }
    }

    public ShopSection(JSONObject o) {
        type = o.optInt("Type");
        subtitle = o.optString("Subtitle");
        // user is always created, even without a User key; then its id stays 0 and name and
        // avatarUrl stay null.
        user = new User(o.optJSONObject("User"));
        product = o.has("Product") ? new GoodsItem(o.optJSONObject("Product")) : null;
        post = o.has("Post") ? new Post(o.optJSONObject("Post")) : null;
        JSONArray list = o.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new GoodsItem(list.optJSONObject(i)));
        }
        // Content is parsed by this same constructor, so the nesting goes as deep as the JSON
        // does.
        content = o.has("Content") ? new ShopSection(o.optJSONObject("Content")) : null;
    }
}
