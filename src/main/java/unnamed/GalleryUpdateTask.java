/*
 * Merges the page just fetched into the gallery's accumulated lists and rebinds the gallery. A
 * refresh clears both lists; otherwise a trailing loading placeholder is first removed from either
 * list. The new page's sections are appended when it has any, otherwise its image entries. Page 1
 * gets a fresh adapter and later pages update the existing one. The run ends by passing the page
 * data to the activity and clearing the loading flag, which lets GalleryItemSelectedListener start
 * the next page.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryUpdateTask implements Runnable {
    private CListGalleryView galleryView;

    public GalleryUpdateTask(CListGalleryView galleryView) {
        this.galleryView = galleryView;
    }

    @Override
    public final void run() {
        // ImageItemClickListener sets refresh for a new query, and GalleryItemSelectedListener
        // clears it for paging.
        if (CListGalleryView.isRefresh(this.galleryView)) {
            CListGalleryView.getSections(
                    this.galleryView).clear();
            CListGalleryView.getImageEntries(
                    this.galleryView).clear();
        } else {
            // Drop the trailing loading placeholder before the new page is appended
            if (CListGalleryView.getSections(this.galleryView)
                    .size() > 0
                    && CListGalleryView
                            .getSections(this.galleryView).get(
                            CListGalleryView
                                    .getSections(this.galleryView)
                                    .size() - 1) instanceof LoadingActionSection) {
                CListGalleryView.getSections(
                        this.galleryView)
                        .remove(CListGalleryView
                                .getSections(this.galleryView)
                                .size() - 1);

                // With a page count of 1, the adapter is pointed at the list and notified here, so
                // the removed placeholder disappears at once.
                if (CListGalleryView.getPageCount(this.galleryView) == 1) {
                    BannerAdapter adapter = (BannerAdapter) CListGalleryView
                            .getGallery(this.galleryView)
                            .getAdapter();
                    adapter.items = CListGalleryView
                            .getSections(this.galleryView);
                    adapter.notifyDataSetChanged();
                }
            }

            if (CListGalleryView.getImageEntries(this.galleryView)
                    .size() > 0
                    && CListGalleryView
                            .getImageEntries(this.galleryView).get(CListGalleryView.getImageEntries(
                            this.galleryView).size() - 1) instanceof LoadingImageEntry) {
                CListGalleryView.getImageEntries(this.galleryView)
                        .remove(CListGalleryView.getImageEntries(this.galleryView)
                                .size() - 1);

                // This is the same immediate rebind as above, applied to the image gallery
                // adapter.
                if (CListGalleryView.getPageCount(this.galleryView) == 1) {
                    ImageGalleryAdapter adapter = (ImageGalleryAdapter) CListGalleryView.getGallery(
                            this.galleryView).getAdapter();
                    adapter.items = CListGalleryView.getImageEntries(this.galleryView);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // The page's columns show before the new page is appended.
        this.galleryView
                .showColumns(CListGalleryView
                        .getGalleryData(this.galleryView).columns);

        // Sections take priority: image entries are appended only when the page has no sections.
        if (CListGalleryView.getGalleryData(this.galleryView).sections
                .size() > 0) {
            Iterator<ActionSection> iterator = CListGalleryView
                    .getGalleryData(this.galleryView).sections.iterator();
            while (iterator.hasNext()) {
                ActionSection section = iterator.next();
                CListGalleryView.getSections(
                        this.galleryView).add(section);
            }

            // Page 1 or lower gets a new BannerAdapter, which reads the section list when it is
            // built; later pages point the existing adapter at the list and notify it.
            if (CListGalleryView
                    .getCurrentPage(this.galleryView) <= 1) {
                CListGalleryView
                        .getGallery(this.galleryView)
                        .setAdapter(new BannerAdapter(
                                this.galleryView,
                                CListGalleryView
                                        .getActivity(this.galleryView)));
            } else {
                // Any exception here, such as the gallery holding a different adapter type, is
                // ignored and the gallery is left unchanged.
                try {
                    BannerAdapter adapter = (BannerAdapter) CListGalleryView
                            .getGallery(this.galleryView)
                            .getAdapter();
                    adapter.items = CListGalleryView
                            .getSections(this.galleryView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        } else if (CListGalleryView
                .getGalleryData(this.galleryView).imageEntries.size() > 0) {
            Iterator<ImageEntry> iterator = CListGalleryView
                    .getGalleryData(this.galleryView).imageEntries.iterator();
            while (iterator.hasNext()) {
                ImageEntry entry = iterator.next();
                CListGalleryView.getImageEntries(
                        this.galleryView).add(entry);
            }

            if (CListGalleryView
                    .getCurrentPage(this.galleryView) <= 1) {
                CListGalleryView
                        .getGallery(this.galleryView)
                        .setAdapter(new ImageGalleryAdapter(
                                this.galleryView,
                                CListGalleryView
                                        .getActivity(this.galleryView)));
            } else {
                try {
                    ImageGalleryAdapter adapter = (ImageGalleryAdapter) CListGalleryView
                            .getGallery(this.galleryView)
                            .getAdapter();
                    adapter.items = CListGalleryView
                            .getImageEntries(this.galleryView);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
        // This runs for every page, including one with neither sections nor images; clearing the
        // loading flag last lets the next page load start.
        CListGalleryView.getActivity(this.galleryView).applyPageData(CListGalleryView
                .getGalleryData(this.galleryView));
        CListGalleryView.setLoading(this.galleryView, false);
    }
}
