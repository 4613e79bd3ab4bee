/*
 * On each touch of the detail page, calls the activity's handleTouch and then decides whether the
 * activity's container takes touches. The container is untouchable while the gallery is shown with
 * any item other than the first selected, and touchable otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class DetailTouchListener
        implements TouchCallback {
    private WeShopDetailPageView view;

    public DetailTouchListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        WeShopDetailPageView.getActivity(view).handleTouch();
        // Example: a shown gallery at item 3 blocks the container, while a gallery at item 0, or
        // no gallery shown, enables it.
        if ((WeShopDetailPageView.isGalleryShown(view)) && (WeShopDetailPageView.getGallery(view).getSelectedItemPosition() != 0)) {
            WeShopDetailPageView.getActivity(view).container.setTouchable(false);
            return;
        }
        WeShopDetailPageView.getActivity(view).container.setTouchable(true);
    }
}
