/*
 * Turns a detail-page JSON reply into nested plain holders. The constructor reads the status first
 * and returns at once on failure. In that case the holder objects and lists exist but stay empty,
 * and plain fields keep their defaults. On success everything is read in one pass, and the helper
 * strings turns each JSON array into a list of strings.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A goods' detail page: the goods, its shop, the first comments, related goods and pictures.
 */
public class DetailData {
    public ApiResult status;
    public long itemId;
    public String detailUrl;
    public String skuId;
    /**
     * The holders are created with the object, so even the early return on failure leaves them
     * non-null.
     */
    public Config config = new Config();
    public PictureInfo pictureInfo = new PictureInfo();
    public ArrayList<ImageItem> pictures = new ArrayList<ImageItem>();
    public Shop shop = new Shop();
    public Item item = new Item();
    public Comments comments = new Comments();
    public ArrayList<WeShopDetailRelatedItem> relatedItems = new ArrayList<WeShopDetailRelatedItem>();

    public static class Config {
        /**
         * Read from the top-level "ShowPictures" flag; it is false when the flag is absent.
         */
        public boolean showPictures;
    }

    public static class PictureInfo {
        public ArrayList<String> pictures;
    }

    public static class ImageInfo {
        public String imageUrl;
    }

    public static class Shop {
        public String name;
        public long shopId;
        public long hpUid;
        public long shopHpUid;
        public ImageInfo imageInfo = new ImageInfo();
        public ActionItem action;
        public ActionItem linkAction;
    }

    public static class Item {
        public long itemId;
        public long groupId;
        public String title;
        public Price price;
        public ArrayList<String> imageUrls;
        public ActionItem linkAction;
        public boolean favorited;
        /**
         * The count comes from its own key, so it can differ from the size of favoriteItems, which
         * holds only the entries sent.
         */
        public int favoriteCount;
        public ArrayList<FavoriteItem> favoriteItems = new ArrayList<FavoriteItem>();
    }

    public static class Comments {
        public long topicId;
        public ArrayList<Comment> list = new ArrayList<Comment>();
    }

    public DetailData(JSONObject o) {
        status = new ApiResult(o.optJSONObject("StatusInfo"));
        // Every field after the status is skipped here, so callers must test status.success before
        // trusting the rest.
        if (!status.success) {
            return;
        }
        // The same id is stored both at the top level and in item.
        itemId = item.itemId = o.optLong("ItemID");
        detailUrl = o.optString("DetailUrl");
        skuId = o.optString("SkuID");
        config.showPictures = o.optBoolean("ShowPictures");
        // One list object backs both pictureInfo.pictures and item.imageUrls, so a change through
        // either one shows in the other.
        pictureInfo.pictures = item.imageUrls = strings(o.optJSONArray("ImageUrls"));
        // Pictures gets its own list of ImageItem built from the URL strings; a missing array adds
        // nothing.
        for (String url : strings(o.optJSONArray("Pictures"))) {
            ImageItem picture = new ImageItem();
            picture.url = url;
            pictures.add(picture);
        }
        JSONObject s = o.optJSONObject("Shop");
        // With no Shop object, the shop keeps null name and image URL and zero ids.
        if (s != null) {
            shop.name = s.optString("Name");
            shop.shopId = s.optLong("ShopID");
            shop.hpUid = s.optLong("HpUid");
            shop.shopHpUid = s.optLong("ShopHpUid");
            shop.imageInfo.imageUrl = s.optString("ImageUrl");
            shop.action = new ActionItem(s.optJSONObject("Action"));
            shop.linkAction = new ActionItem(s.optJSONObject("LinkAction"));
        }
        item.groupId = o.optLong("GroupID");
        item.title = o.optString("Title");
        item.price = new Price(o.optJSONObject("Price"));
        item.linkAction = new ActionItem(o.optJSONObject("LinkAction"));
        item.favorited = o.optBoolean("Favorited");
        item.favoriteCount = o.optInt("FavoriteCount");
        JSONArray list = o.optJSONArray("Favorites");
        for (int i = 0; list != null && i < list.length(); i++) {
            item.favoriteItems.add(new FavoriteItem(list.optJSONObject(i)));
        }
        // When Comments is absent, the list stays empty and topicId is 0.
        JSONObject c = o.optJSONObject("Comments");
        // The list variable is reused for favourites, comments and related items, and each loop
        // ends at once when its array is null.
        list = c == null ? null : c.optJSONArray("List");
        comments.topicId = c == null ? 0 : c.optLong("TopicID");
        for (int i = 0; list != null && i < list.length(); i++) {
            comments.list.add(new Comment(list.optJSONObject(i)));
        }
        list = o.optJSONArray("Related");
        for (int i = 0; list != null && i < list.length(); i++) {
            relatedItems.add(new WeShopDetailRelatedItem(list.optJSONObject(i)));
        }
    }

    /**
     * A missing array gives an empty list, and each element is read as text with optString.
     */
    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> out = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) {
            out.add(array.optString(i));
        }
        return out;
    }
}
