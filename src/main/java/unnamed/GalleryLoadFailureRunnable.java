/*
 * Holds a GalleryLoadTask and an ApiResult until run executes, then gives that result to the
 * gallery view's showResultDialog, with the activity looked up through CListGalleryView.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the view's handler thread and shows the result dialog for a response whose result did
 * not succeed.
 */
final class GalleryLoadFailureRunnable implements Runnable {

    /**
     * Supplies galleryView, the view that shows the dialog; it is read only when run executes.
     */
    private GalleryLoadTask owner;

    private ApiResult result;

    private String text;

    GalleryLoadFailureRunnable(GalleryLoadTask owner, ApiResult result, String text) {
        this.owner = owner;
        this.result = result;
        this.text = text;
    }

    @Override
    public void run() {
        owner.galleryView.showResultDialog(CListGalleryView.getActivity(this.owner.galleryView), result);
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("text", text);
        items.add(map);
    }

}
