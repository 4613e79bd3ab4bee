/*
 * Reads one section node of a list page into public fields, with a nested product and an inner
 * item whose info is always set.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A section of a list page: its picture, title and summary, the product or place it shows, and its actions.
 */
public class ActionSection {
    public String imageUrl;
    public String title;
    public String summary;
    public ProductInfo productInfo = new ProductInfo();
    public InnerItem innerItem = new InnerItem();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    /** A product of a section; type 1 shows it as a product. */
    public static class ProductInfo {
        public int type;
        public Product product = new Product();
    }

    public static class Product {
        public String imageUrl;
        public String name;
        public String price;
        public String originalPrice;
    }

    public ActionSection(JSONObject o) {
        imageUrl = o.optString("ImageUrl");
        title = o.optString("Title");
        summary = o.optString("Summary");
        // Without a Product node, type stays 0 and the product's strings stay null. With one,
        // missing keys become empty strings through optString.
        JSONObject p = o.optJSONObject("Product");
        if (p != null) {
            productInfo.type = p.optInt("Type");
            productInfo.product.imageUrl = p.optString("ImageUrl");
            productInfo.product.name = p.optString("Name");
            productInfo.product.price = p.optString("Price");
            productInfo.product.originalPrice = p.optString("OriginalPrice");
        }
        // Info is wrapped even when absent, so innerItem.info is never null here; ItemInfo then
        // gets a null node.
        innerItem.info = new ItemInfo(o.optJSONObject("Info"));
        JSONArray list = o.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ActionItem(list.optJSONObject(i)));
        }
    }
}
