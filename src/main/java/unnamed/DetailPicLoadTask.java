/*
 * Fetches the picture list of one goods on a background thread, then adds one image view per
 * picture to the given layout back on the UI thread. Each view is filled by the activity's image
 * loader. A failed request prints its trace and returns null, so nothing is added.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONArray;

import cn.zhui.client1821936.BaseActivity;

/**
 * Loads the description pictures of a goods into the page's picture tab, one under another.
 */
public final class DetailPicLoadTask extends AsyncTask<Object, Object, JSONArray> {
    private final BaseActivity activity;
    private final LinearLayout layout;
    private final String tag;
    private final long itemId;

    public DetailPicLoadTask(BaseActivity activity, LinearLayout layout, String tag, long itemId) {
        this.activity = activity;
        this.layout = layout;
        this.tag = tag;
        this.itemId = itemId;
    }

    @Override
    protected final JSONArray doInBackground(Object... params) {
        try {
            // The item id and the common params go into the query, and only the "Pictures" array
            // of the reply is kept.
            return HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/weshop/item/WsItemPictures."
                    + AppConfig.pageExt + "?ItemId=" + itemId + AppConfig.getCommonParams(activity), 0, true, false)
                    .optJSONArray("Pictures");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(JSONArray pictures) {
        // Each picture is asked for at screen width by half that, e.g. 720 by 360 on a 720-pixel
        // screen; adjustViewBounds keeps the image's own ratio.
        int width = activity.screenWidth;
        for (int i = 0; pictures != null && i < pictures.length(); i++) {
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, pictures.optString(i), width, width / 2),
                    image, width, width / 2, tag, 0);
        }
    }
}
