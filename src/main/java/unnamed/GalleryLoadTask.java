/*
 * Fetches one page of gallery data on the thread that runs it and routes the outcome. It sets the
 * loading flag, fetches the current page for the gallery's action item and request extra, stores
 * the result as the gallery data and dismisses the loading dialog. An unsuccessful result is
 * posted to the handler as a GalleryLoadFailureRunnable, and a successful one goes to
 * onLoadSuccess. A thrown exception clears the loading flag and posts a GalleryLoadErrorRunnable
 * that offers a retry.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
    /**
     * Package-visible so the error runnable and its dialog listeners can reach the gallery view.
     */
    final CListGalleryView galleryView;

    public GalleryLoadTask(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void run() {
        // The flag is set before the fetch so GalleryItemSelectedListener won't start a second
        // page load in the meantime.
        CListGalleryView.setLoading(this.galleryView, true);
        try {
            CListGalleryView
                    .setGalleryData(this.galleryView,
                            ApiClient
                                    .fetchList(CListGalleryView.getActivity(this.galleryView),
                                            CListGalleryView.getActionItem(this.galleryView),
                                            "",
                                            CListGalleryView
                                                    .getCurrentPage(this.galleryView),
                                            0,
                                            CListGalleryView.getRequestExtra(this.galleryView)));
            CListGalleryView.setFirstLoad(this.galleryView, false);
            CListGalleryView.getLoadingDialog(this.galleryView).dismiss();

            if (!CListGalleryView.getGalleryData(this.galleryView).result.success) {
                this.galleryView.handler.post(new GalleryLoadFailureRunnable(this, CListGalleryView.getGalleryData(this.galleryView).result,
                        CListGalleryView.getGalleryData(this.galleryView).result.message));
            } else {
                CListGalleryView.onLoadSuccess(this.galleryView);
            }
        } catch (Exception e) {
            CListGalleryView.getLoadingDialog(this.galleryView).dismiss();
            CListGalleryView.setLoading(this.galleryView, false);

            // Dialog work goes through the handler because callers run this task on a new Thread,
            // not on the UI thread.
            this.galleryView.handler.post(new GalleryLoadErrorRunnable(this, e));
        }
    }

}
