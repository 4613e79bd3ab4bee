/*
 * Downloads the shop image named in the page view's detail and, on a successful status, posts an
 * ImageShowRunnable with the result to the view's handler. Failed statuses are dropped and
 * exceptions are only printed, so the page keeps what it had.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class LoadImageRunnable
        implements Runnable {
    final WeShopDetailPageView view;

    public LoadImageRunnable(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ImageResult result = ApiClient.getImage(view.getContext(), WeShopDetailPageView.getDetail(view).shop.imageInfo.imageUrl);
            if (result.status.success) {
                WeShopDetailPageView.getHandler(view).post(new ImageShowRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
