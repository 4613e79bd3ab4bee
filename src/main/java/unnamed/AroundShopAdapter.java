/*
 * Renders the around view's shops as list rows. Each ShopInfo is drawn into an around_shop_item
 * row showing its picture, name, opening hours, address and a discount badge. Views are found once
 * per inflated row, kept in an AroundShopViewHolder tag and reused when the list recycles the row.
 * The item list is kept by reference, and AroundShopsUpdater builds this adapter over the view's
 * shop list, so shops added there appear after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {

    private WeShopAroundView aroundView;
    private BaseActivity activity;

    private ArrayList items = new ArrayList();

    private LayoutInflater inflater;

    @Override
    public final Object getItem(final int position) {
        return (ShopInfo) items.get(position);
    }

    /**
     * Package-private and built by AroundShopsUpdater. The same list is passed to the base class
     * and kept here, so both read one list.
     */
    AroundShopAdapter(final WeShopAroundView aroundView,
            final BaseActivity activity,
            final ItemBinder itemBinder, final ArrayList list,
            final ListView listView) {
        super(activity, itemBinder, list);
        this.aroundView = aroundView;
        this.activity = activity;
        this.items = list;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * The image, every text field and the badge are set on every path below, because a recycled
     * row still shows the previous shop's values until they are overwritten.
     */
    @Override
    public final View getItemView(final int position, final View convertView,
            final ViewGroup parent) {
        View view = convertView;

        AroundShopViewHolder holder;
        // check existing view cached, or create new
        if (view == null || view.getTag() == null
                || !(view.getTag() instanceof AroundShopViewHolder)) {
            view = inflater.inflate(R.layout.around_shop_item, null);
            holder = new AroundShopViewHolder(aroundView);
            // Find views
            holder.image = (RoundImageView) view
                    .findViewById(R.id.shop_codeImageView);
            holder.discountBadge = (TextView) view.findViewById(R.id.shop_tv_zhe);
            holder.nameText = (TextView) view
                    .findViewById(R.id.shop_tv_shopname);
            holder.hoursText = (TextView) view
                    .findViewById(R.id.shop_tv_business_hours);
            holder.addressText = (TextView) view
                    .findViewById(R.id.shop_tv_shopaddress);

            view.setTag(holder);
        } else {
            holder = (AroundShopViewHolder) view.getTag();
        }
        // The ShopInfo string fields are compared with equals, so imageUrl, name, openHours and
        // address must not be null.
        ShopInfo item = (ShopInfo) items.get(position);

        if (item != null) {
            // Show shop picture
            if (!item.imageUrl.equals("")) {
                // Asynchronously download image file
                activity.imageLoader.loadImage(this.activity, item.imageUrl, holder.image,
                        70, 70, "", 0);
            } else {
                // Clearing the drawable keeps a reused row from showing another shop's picture.
                holder.image.setImageDrawable(null);
            }
            if (!item.name.equals("")) {
                holder.nameText.setText(item.name);
            } else {
                holder.nameText.setText("");
            }
            if (!item.openHours.equals("")) {
                // Hours are shown after a fixed label; when the hours are empty, the same label is
                // followed by a fixed placeholder instead of a blank.
                holder.hoursText.setText("\u8425\u4e1a\u65f6\u95f4: " + item.openHours);
            } else {
                holder.hoursText.setText("\u8425\u4e1a\u65f6\u95f4: \u6682\u65e0");
            }
            if (!item.address.equals("")) {
                holder.addressText.setText(item.address);
            } else {
                holder.addressText.setText("");
            }

            // Only discountType 1 shows the badge; 0, 2 or any other value hides it.
            switch (item.discountType) {
                case 1:
                    // Show discount badge
                    holder.discountBadge.setVisibility(View.VISIBLE);
                    holder.discountBadge.setText("\u6298");
                    // Add background color
                    holder.discountBadge
                            .setBackgroundColor(aroundView.getResources()
                                    .getColor(
                                            R.color.skin_yellow));
                    break;
                // INVISIBLE rather than GONE keeps the badge's space reserved, so the row layout
                // does not shift between shops with and without a discount.
                default:
                    // Hide promotion badge
                    holder.discountBadge.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return view;
    }
}
