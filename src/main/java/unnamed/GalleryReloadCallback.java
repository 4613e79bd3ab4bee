/*
 * ReloadCallback that forwards reload requests to the gallery view's reloadData, the same call
 * TextItemClickListener makes after it changes the selection.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGalleryView;

public final class GalleryReloadCallback implements ReloadCallback {
    private CListGalleryView galleryView;

    public GalleryReloadCallback(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void reload() {
        CListGalleryView.reloadData(this.galleryView);
    }
}
