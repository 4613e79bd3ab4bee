/*
 * Click handler that restarts the gallery query with an image entry's action parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListGalleryView;

final class ImageItemClickListener implements View.OnClickListener {

    private ImageGalleryAdapter adapter;

    private ImageEntry          item;

    ImageItemClickListener(ImageGalleryAdapter adapter, ImageEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Page 1 plus refresh makes GalleryUpdateTask clear the old lists rather than append to
        // them. The gallery's shared action item now carries the entry's parameter for this fetch
        // and for later pages. A fresh loading dialog from the clicked view's context is stored so
        // GalleryLoadTask can dismiss it.
        CListGalleryView.setCurrentPage(adapter.galleryView, 1);
        CListGalleryView
                .getActionItem(this.adapter.galleryView).actionParam = item.actionParam;
        CListGalleryView.setRefresh(this.adapter.galleryView,
                true);
        CListGalleryView.setLoadingDialog(this.adapter.galleryView,
                LoadingDialog.create(view
                        .getContext()));
        CListGalleryView.getLoadingDialog(this.adapter.galleryView).show();

        new Thread(CListGalleryView
                .getLoadTask(this.adapter.galleryView)).start();
    }

}
