/*
 * DetailCallback that, when ready, hands the gallery view's current data to its activity's
 * applyPageData, the same call GalleryUpdateTask makes after it appends a page.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGalleryView;

public final class GalleryApplyDataCallback implements DetailCallback {
    private CListGalleryView galleryView;

    public GalleryApplyDataCallback(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void onReady() {
        CListGalleryView
                .getActivity(this.galleryView)
                .applyPageData(CListGalleryView.getGalleryData(this.galleryView));
    }
}
