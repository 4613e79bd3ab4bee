package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Fetches the shop image and posts the result to the view's handler for display. An unsuccessful
 * result or an exception shows nothing, and exceptions are only logged.
 */
public final class LoadImageRunnable
        implements Runnable {
    final WeShopDetailPageView view;

    public LoadImageRunnable(WeShopDetailPageView paramWeShopDetailPageView) {
        this.view = paramWeShopDetailPageView;
    }

    @Override
    public final void run() {
        try {
            ImageResult localImageResult = ApiClient.getImage(view.getContext(), WeShopDetailPageView.getDetail(view).shop.imageInfo.imageUrl);
            if (localImageResult.status.success) {
                WeShopDetailPageView.getHandler(view).post(new ImageShowRunnable(this, localImageResult));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
