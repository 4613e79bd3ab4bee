/*
 * Binds banner gallery rows from the gallery view's section list, choosing one of two layouts for
 * each section. A section whose productInfo type is 1 gets a product row with picture, name, price
 * and struck-through original price. Every other section, including one with no productInfo, gets
 * a news row with picture, title and summary. Each layout keeps its own holder in the view's tag,
 * so a recycled view is reused only when its tag matches the layout needed. GalleryUpdateTask
 * swaps the items list and calls notifyDataSetChanged as pages arrive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListGalleryView;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter {
    /**
     * Package-visible so GalleryUpdateTask can point the adapter at the gallery's current section
     * list before notifying it.
     */
    ArrayList items;
    private LayoutInflater inflater;
    private BaseActivity    activity;
    private CListGalleryView galleryView;

    /**
     * Reads the sections and the inflater once; the activity also supplies the screen width, image
     * loader and default image that getView uses.
     */
    BannerAdapter(CListGalleryView galleryView, BaseActivity activity) {
        this.galleryView = galleryView;
        items = CListGalleryView.getSections(this.galleryView);
        this.activity = activity;
        inflater = (LayoutInflater) activity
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
        BannerViewHolder holder = null;
        ActionSection section = (ActionSection) items.get(position);
        // Stays false unless the product case binds the row; when false, the news layout is bound
        // below.
        boolean inflated = false;

        View view = convertView;

        // A type other than 0 or 1 matches no case, so such sections also fall through to the news
        // layout.
        if ((section.productInfo != null) && (section.productInfo.type != 0))
            switch (section.productInfo.type) {
            case 1:
                // Product item with picture and prices
                inflated = true;
                // Reuse needs a BannerViewHolder tag; a recycled news row carries a
                // SectionViewHolder, so a fresh product row is inflated instead.
                if ((convertView != null) && (convertView.getTag() != null)
                        && ((convertView.getTag() instanceof BannerViewHolder)))
                    holder = (BannerViewHolder) convertView.getTag();
                else {

                    holder = new BannerViewHolder(this, (byte) 0);
                    view = inflater.inflate(R.layout.gallery_picture_product_item,
                            null);
                    holder.image = ((ImageView) view.findViewById(R.id.commodity_picture));
                    holder.name = ((TextView) view.findViewById(R.id.commodity_name));
                    holder.price = ((TextView) view.findViewById(R.id.commodity_price));
                    holder.originalPrice = ((TextView) view.findViewById(R.id.commodity_price2));
                    // The name takes three fifths of the screen width, e.g. 720 px gives 432 px.
                    holder.name.getLayoutParams().width = (this.activity.screenWidth
                            * 3 / 5);
                    view.setTag(holder);
                }

                // An empty image URL hides the picture; otherwise the picture is made square at
                // the gallery image width and loaded with 0 passed as the height to both the URL
                // builder and the loader.
                if (!section.productInfo.product.imageUrl.equals("")) {
                    holder.image.setVisibility(View.VISIBLE);
                    holder.image.getLayoutParams().width = CListGalleryView.getImageWidth(this.galleryView);
                    holder.image.getLayoutParams().height = CListGalleryView.getImageWidth(this.galleryView);
                    this.activity.imageLoader.loadImage(this.activity,
                            ApiClient.getImageUrl(this.activity, section.productInfo.product.imageUrl,
                                    CListGalleryView.getImageWidth(this.galleryView), 0),
                            holder.image, this.activity.defaultImage,
                            CListGalleryView.getImageWidth(this.galleryView),
                            0, null, 0);
                } else {
                    holder.image.setVisibility(View.GONE);
                }

                if (!section.productInfo.product.name.equals("")) {
                    holder.name.setVisibility(View.VISIBLE);
                    // fromHtml renders any markup in the name rather than showing the tags.
                    holder.name.setText(Html.fromHtml(section.productInfo.product.name));
                } else {
                    holder.name.setVisibility(View.GONE);
                }

                if (!section.productInfo.product.price.equals("")) {
                    holder.price.setVisibility(View.VISIBLE);
                    // The showpriceway string resource picks the format: "0" puts the rmb string
                    // before the raw price, "2" puts a fixed suffix after the formatted price, and
                    // any other value puts the rmb string before the formatted price.
                    if (this.activity.getString(R.string.showpriceway).equals(
                            "0")) {
                        holder.price.setText(this.activity.getString(R.string.rmb)
                                + section.productInfo.product.price);
                    } else if (this.activity.getString(R.string.showpriceway)
                            .equals("2")) {
                        String price = AppUtil
                                .formatPrice(section.productInfo.product.price);
                        holder.price.setText(price + "円");
                    } else {
                        String price = AppUtil
                                .formatPrice(section.productInfo.product.price);
                        holder.price.setText(this.activity.getString(R.string.rmb)
                                + price);
                    }
                } else {
                    holder.price.setVisibility(View.GONE);
                }

                // An original price of "0" or an empty string hides the field, so only the current
                // price shows.
                if ((section.productInfo.product.originalPrice.equals("0"))
                        || (section.productInfo.product.originalPrice.equals(""))) {
                    holder.originalPrice.setVisibility(View.GONE);
                } else {
                    holder.originalPrice.setVisibility(View.VISIBLE);
                    holder.originalPrice.setText(this.activity.getString(R.string.rmb)
                            + section.productInfo.product.originalPrice);
                    // Strike-through for the original price
                    holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

        if (!inflated) {
            ApiClient.log("BannerAdapter", "大图轮播列表 view new");
            SectionViewHolder newsHolder = null;
            // This is the same reuse test as the product case, keyed on SectionViewHolder, so a
            // recycled product row is never bound as a news row.
            if ((convertView != null) && (convertView.getTag() != null)
                    && ((convertView.getTag() instanceof SectionViewHolder)))
                newsHolder = (SectionViewHolder) convertView.getTag();
            else {
                newsHolder = new SectionViewHolder(this, (byte) 0);
                view = inflater.inflate(R.layout.gallery_picture_news_item_layout, null);
                newsHolder.image = ((ImageView) view.findViewById(R.id.image));
                // The minimum size is the gallery image width in both directions, so the row keeps
                // its size before the picture arrives.
                newsHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.galleryView));
                newsHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.galleryView));
                newsHolder.title = ((TextView) view.findViewById(R.id.title));
                newsHolder.summary = ((TextView) view.findViewById(R.id.summary));
                view.setTag(newsHolder);
            }
            // The news picture is always requested at the gallery's full width and height, with
            // the activity's default image shown until it loads.
            this.activity.imageLoader.loadImage(this.activity,
                    ApiClient.getImageUrl(this.activity, section.imageUrl,
                            CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView)),
                    newsHolder.image, this.activity.defaultImage,
                    CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView),
                    null, 0);
            // An empty title or summary hides that field; otherwise it is shown and rendered from
            // HTML.
            if (section.title.equals(""))
                newsHolder.title.setVisibility(View.GONE);
            else {
                newsHolder.title.setVisibility(View.VISIBLE);
                newsHolder.title.setText(Html.fromHtml(section.title));
            }

            if (section.summary.equals("")) {
                newsHolder.summary.setVisibility(View.GONE);
            } else {
                newsHolder.summary.setVisibility(View.VISIBLE);
                newsHolder.summary.setText(Html.fromHtml(section.summary));
            }

        }

        return view;
    }
}
