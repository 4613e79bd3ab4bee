/*
 * Click handler for a text column entry: it stores the clicked ActionItem as the gallery's
 * selected item and then calls the gallery's reloadData.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListGalleryView;

final class TextItemClickListener implements View.OnClickListener {

    private TextListAdapter adapter;

    private ActionItem      item;

    TextItemClickListener(TextListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CListGalleryView.setSelectedItem(this.adapter.galleryView, item);
        CListGalleryView.reloadData(this.adapter.galleryView);
    }

}
