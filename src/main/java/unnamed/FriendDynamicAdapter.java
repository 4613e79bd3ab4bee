/*
 * Backs a list of friend dynamics stored as ShopSection objects, with two row layouts chosen by
 * section type. Type 4 maps to view type 0 and every other type maps to 1. The list therefore only
 * offers recycled rows of the same layout, and the holder cast in getView matches. Each layout's
 * child views are found once, kept in a holder set as the row's tag, and refilled when the row is
 * reused. Both branches end by loading the user's avatar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopFriendDynamicView;

/** Rows of the friend dynamics: a post (type 4) with its pictures, or a shared product with its price. */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Public and raw-typed, so the owner can change the list; every element must be a ShopSection,
     * or the casts fail.
     */
    public ArrayList items;
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns: 0 and 1.
        return 2;
    }

    public int getItemViewType(int position) {
        return ((ShopSection) items.get(position)).type == 4 ? 0 : 1;
    }

    public View getView(int position, View row, ViewGroup parent) {
        ShopSection section = (ShopSection) items.get(position);
        // 50 dp in pixels, e.g. 100 px at density 2, used as the avatar's requested width and
        // height.
        int avatarSize = AppUtil.dip2px(activity, 50);
        RoundImageView avatar;
        if (section.type == 4) {
            FriendDynamicPostViewHolder holder;
            if (row == null) {
                // Inflated without a parent, so the root's layout params from XML are not applied.
                row = LayoutInflater.from(activity).inflate(R.layout.feed_post_item, null);
                holder = new FriendDynamicPostViewHolder(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.avatar);
                holder.nameView = (TextView) row.findViewById(R.id.label);
                holder.timeView = (TextView) row.findViewById(R.id.comment_content);
                holder.contentView = (TextView) row.findViewById(R.id.feed_content);
                holder.flagView = (ImageView) row.findViewById(R.id.feed_flag);
                holder.imageView = (LayoutImageView) row.findViewById(R.id.content_image);
                // The holder rides on the row as its tag, so a recycled row skips the view
                // lookups.
                row.setTag(holder);
            } else {
                holder = (FriendDynamicPostViewHolder) row.getTag();
            }
            holder.nameView.setText(section.user.name);
            holder.timeView.setText(section.subtitle);
            holder.contentView.setText(section.post.text);
            // GONE rather than INVISIBLE, so an unflagged post leaves no gap.
            holder.flagView.setVisibility(section.post.flagged ? View.VISIBLE : View.GONE);
            // A new ImageItem list is built from the post's URL strings on every bind.
            ArrayList images = new ArrayList();
            for (Object url : section.post.imageUrls) {
                ImageItem image = new ImageItem();
                image.url = (String) url;
                images.add(image);
            }
            holder.imageView.setImageResource(activity, images);
            avatar = holder.avatar;
        } else {
            FriendDynamicProductViewHolder holder;
            if (row == null) {
                row = LayoutInflater.from(activity).inflate(R.layout.feed_product_item, null);
                holder = new FriendDynamicProductViewHolder(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.avatar);
                holder.nameView = (TextView) row.findViewById(R.id.label);
                holder.timeView = (TextView) row.findViewById(R.id.comment_content);
                holder.contentView = (TextView) row.findViewById(R.id.feed_content);
                holder.imageView = (ImageView) row.findViewById(R.id.feed_image);
                holder.priceView = (TextView) row.findViewById(R.id.feed_tag);
                row.setTag(holder);
            } else {
                holder = (FriendDynamicProductViewHolder) row.getTag();
            }
            holder.nameView.setText(section.user.name);
            holder.timeView.setText(section.subtitle);
            holder.contentView.setText(section.product.title);
            holder.priceView.setText(section.product.price.format());
            // The product picture is asked for as a square half the screen wide, e.g. 360 by 360
            // on a 720-px screen.
            int width = activity.screenWidth / 2;
            // Only the first of the product's images is shown.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, section.product.imageUrls.get(0), width), holder.imageView, width, width, null, 0);
            avatar = holder.avatar;
        }
        // Runs for both branches, on whichever avatar view the branch picked.
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, section.user.avatarUrl, avatarSize), avatar, avatarSize, avatarSize, null, 0);
        return row;
    }
}
