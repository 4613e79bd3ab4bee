/*
 * Binds ActionItems as text column entries for the gallery view, colouring the selected entry and
 * choosing a divider by style. A tap on an entry's text goes through TextItemClickListener, which
 * selects that item and reloads the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListGalleryView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
    private ArrayList       items;
    private LayoutInflater inflater;
    final CListGalleryView galleryView;

    public TextListAdapter(CListGalleryView galleryView, ArrayList items) {
        this.galleryView = galleryView;
        this.items = items;
        inflater = (LayoutInflater) CListGalleryView.getActivity(this.galleryView)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null item skips all binding and returns convertView as it was given.
        ActionItem item = (ActionItem) items.get(position);
        TextViewHolder holder = null;

        View view = convertView;

        if (item != null) {
            // Any non-null tag is cast to TextViewHolder and reused; otherwise a new row is
            // inflated and its holder is stored in the tag.
            if ((convertView != null) && (convertView.getTag() != null))
                holder = (TextViewHolder) convertView.getTag();
            else {
                holder = new TextViewHolder(this);
                view = inflater.inflate(
                        R.layout.gallery_image_textlist_item_layout, null);
                holder.text = ((TextView) view
                        .findViewById(R.id.gallery_image_textlist_item_text));
                holder.divider = ((ImageView) view
                        .findViewById(R.id.gallery_image_item_divider));
                view.setTag(holder);
            }

            // The row at the gallery's selected index gets the selected colour, and every other
            // row is reset to normal, which keeps recycled rows from keeping an old highlight.
            if (CListGalleryView.getSelectedIndex(this.galleryView) == position)
                holder.text.setTextColor(galleryView.getResources().getColor(
                        R.color.gallery_text_column_selected_color));
            else {
                holder.text.setTextColor(galleryView.getResources().getColor(
                        R.color.gallery_text_column_normal_color));
            }
            // Style 10 sets the normal divider and style 11 the selected one; any other style
            // leaves whatever divider the layout or a recycled row already had.
            if (item.style == 10) {
                holder.divider
                        .setImageResource(R.drawable.gallery_image_item_divider_normal);
            } else if (item.style == 11) {
                holder.divider
                        .setImageResource(R.drawable.gallery_image_item_divider_selected);
            }
            holder.text.setText(item.title);
            // The listener is attached to the text view rather than the row, so only taps on the
            // text select the item.
            holder.text.setOnClickListener(new TextItemClickListener(this, item));
        }

        return view;
    }
}
