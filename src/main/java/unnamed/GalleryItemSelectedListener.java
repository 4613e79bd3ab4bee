/*
 * Reacts to gallery selection by switching touch on the activity's container and by starting the
 * next page load once the user reaches the last loaded item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client1821936.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView galleryView;
    private GalleryData      galleryData;

    public GalleryItemSelectedListener(CListGalleryView galleryView,
            GalleryData galleryData) {
        this.galleryView = galleryView;
        this.galleryData = galleryData;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {
        // Only the first item leaves the container touchable; any other selection turns touch off.
        if (position == 0) {
            CListGalleryView.getActivity(this.galleryView).container
                    .setTouchable(true);
        } else {
            CListGalleryView.getActivity(this.galleryView).container
                    .setTouchable(false);
        }

        // Load the next page once the last item of the loaded pages is selected
        if (((this.galleryData.sections.size() > 0 ? this.galleryData.sections
                .size() : this.galleryData.imageEntries.size()) * CListGalleryView
                .getCurrentPage(this.galleryView))
                - 1 == position
                && CListGalleryView
                        .getCurrentPage(this.galleryView) < CListGalleryView
                        .getPageCount(this.galleryView)
                && !CListGalleryView
                        .isLoading(this.galleryView)) {
            // The page size comes from the data captured at construction: its sections if there
            // are any, otherwise its image entries. With 10 per page on page 2, selecting position
            // 19 triggers a load, provided 2 is below the page count and no load is running.
            // Refresh false makes GalleryUpdateTask append to the lists rather than clear them.
            CListGalleryView.setRefresh(this.galleryView,
                    false);
            CListGalleryView.nextPage(this.galleryView);
            new Thread(CListGalleryView
                    .getLoadTask(this.galleryView)).start();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
