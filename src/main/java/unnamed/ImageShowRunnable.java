/*
 * Run on the UI thread with a parsed ImageResult. It loads result.image into the detail view's
 * shop picture through that view's activity and its image loader.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/** Shows the shop's picture that LoadImageRunnable got. */
final class ImageShowRunnable implements Runnable {
    private final LoadImageRunnable loader;
    private final ImageResult result;

    ImageShowRunnable(LoadImageRunnable loader, ImageResult result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        // Flag 0 means a network fetch, so result.image must be a URL; 0 and 0 are the width and
        // height.
        WeShopDetailPageView.getActivity(loader.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(loader.view),
                result.image, WeShopDetailPageView.getShopImage(loader.view), 0, 0, null, 0);
    }
}
