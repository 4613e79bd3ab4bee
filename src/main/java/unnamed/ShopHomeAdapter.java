/*
 * Backs the shop home grid, where each ShopHomeItem fills one row with a left and a right goods
 * cell. getView sizes each cell's image as a square from the screen width that WeShopShopHomeView
 * reports and asks the activity's image loader for the first image of the goods. It also fills in
 * the title and price and attaches a click listener for each goods item. Rows are recycled through
 * ShopHomeViewHolder tags, so every bind resets visibility as well as content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * Each row pairs two goods, one ShopHomeItem a row.
 */
public final class ShopHomeAdapter extends BaseAdapter
{
    /**
     * Source of the screen width used for image sizes.
     */
    private WeShopShopHomeView shopHomeView;
    /**
     * Package-visible activity, also the context for dip2px, the image loader and URL building.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList<ShopHomeItem> items = new ArrayList<ShopHomeItem>();

    public ShopHomeAdapter(WeShopShopHomeView shopHomeView, BaseActivity activity, ArrayList<ShopHomeItem> items)
    {
        this.shopHomeView = shopHomeView;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Swaps the list reference only; the list view shows the new items once it is told the data
     * changed.
     */
    public final void setItems(ArrayList<ShopHomeItem> items)
    {
        this.items = items;
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    // Each row shows two goods side by side; the right slot is hidden when there is no second item.
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        final GoodsItem left = this.items.get(position).leftItem;
        GoodsItem right = this.items.get(position).rightItem;
        // Only a new row gets a holder; the lookup below works in both cases because the tag is
        // set here.
        if (convertView == null)
        {
            ShopHomeViewHolder holder = new ShopHomeViewHolder(this.shopHomeView);
            convertView = this.inflater.inflate(R.layout.shop_home_item, null);
            holder.leftLayout = ((LinearLayout)convertView.findViewById(R.id.left_cell));
            holder.leftImage = ((ImageView)convertView.findViewById(R.id.left_image));
            holder.leftTitle = ((TextView)convertView.findViewById(R.id.left_title));
            holder.leftPrice = ((TextView)convertView.findViewById(R.id.left_price));
            holder.leftImageWrapper = ((RelativeLayout)convertView.findViewById(R.id.left_image_box));
            holder.rightImageWrapper = ((RelativeLayout)convertView.findViewById(R.id.right_image_box));
            holder.rightLayout = ((LinearLayout)convertView.findViewById(R.id.right_cell));
            holder.rightImage = ((ImageView)convertView.findViewById(R.id.right_image));
            holder.rightTitle = ((TextView)convertView.findViewById(R.id.right_title));
            holder.rightPrice = ((TextView)convertView.findViewById(R.id.right_price));
            convertView.setTag(holder);
        }
        ShopHomeViewHolder holder = (ShopHomeViewHolder)convertView.getTag();
        if (left == null)
        {
            // INVISIBLE, not GONE, keeps the empty row's space; both cells are hidden when there
            // is no left goods item.
            holder.leftLayout.setVisibility(View.INVISIBLE);
            holder.rightLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.leftLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams leftWrapperParams = (LinearLayout.LayoutParams)holder.leftImageWrapper.getLayoutParams();
            // The square cell height is half of the screen width less 30 dp; e.g. on a 1080 px
            // screen where dip2px gives 90 for 30 dp, it is (1080 - 90) / 2 = 495 px, with integer
            // division dropping any half pixel.
            leftImageParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
            leftWrapperParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
            // Setting the params back requests a new layout with the changed heights.
            holder.leftImageWrapper.setLayoutParams(leftWrapperParams);
            holder.leftImage.setLayoutParams(leftImageParams);
            // Only the first image URL is used, so each goods item needs at least one. The
            // requested size subtracts 15 dp instead of 30, e.g. (1080 - 45) / 2 = 517 px for both
            // width and height when dip2px gives 45, a little larger than the cell shown.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, left.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2), holder.leftImage, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
            holder.leftTitle.setText(left.title);
            holder.leftPrice.setText(left.price.format());
            // A new listener on each bind ties the cell to the goods item now shown in it.
            holder.leftLayout.setOnClickListener(new ShopLeftItemClickListener(this, left));
            if (right == null)
            {
                // A left-only row keeps the right cell hidden but keeps its space.
                holder.rightLayout.setVisibility(View.INVISIBLE);
            }
            else
            {
                // Reset to VISIBLE, since a recycled row may have hidden it.
                holder.rightLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams rightWrapperParams = (LinearLayout.LayoutParams)holder.rightImageWrapper.getLayoutParams();
                rightImageParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
                rightWrapperParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
                holder.rightImageWrapper.setLayoutParams(rightWrapperParams);
                holder.rightImage.setLayoutParams(rightImageParams);
                // Same sizing and image request as the left cell.
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, right.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2), holder.rightImage, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
                holder.rightTitle.setText(right.title);
                holder.rightPrice.setText(right.price.format());
                holder.rightLayout.setOnClickListener(new ShopRightItemClickListener(this, right));
            }
        }
        return convertView;
    }
}
