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
 * Each row pairs two goods, so every entry in items must be a ShopHomeItem. The cast in getView
 * fails otherwise.
 */
public final class ShopHomeAdapter extends BaseAdapter
{
    private WeShopShopHomeView shopHomeView;
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items = new ArrayList();

    public ShopHomeAdapter(WeShopShopHomeView paramWeShopShopHomeView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
    {
        this.shopHomeView = paramWeShopShopHomeView;
        this.activity = paramBaseActivity;
        this.items = paramArrayList;
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Only swaps the list reference. The list view redraws only after notifyDataSetChanged is
     * called.
     */
    public final void setItems(ArrayList paramArrayList)
    {
        this.items = paramArrayList;
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final Object getItem(int paramInt)
    {
        return this.items.get(paramInt);
    }

    /**
     * The position doubles as the id, so ids are not stable when the list changes.
     */
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    // Each row shows two goods side by side; the right slot is hidden when there is no second item.
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        final GoodsItem localGoodsItem1 = ((ShopHomeItem)this.items.get(paramInt)).leftItem;
        GoodsItem localGoodsItem2 = ((ShopHomeItem)this.items.get(paramInt)).rightItem;
        // The holder is built once per inflated row and kept as its tag. Recycled rows reuse it
        // and skip findViewById.
        if (paramView == null)
        {
            ShopHomeViewHolder localShopHomeViewHolder2 = new ShopHomeViewHolder(this.shopHomeView);
            paramView = this.inflater.inflate(R.layout.shop_home_item, null);
            localShopHomeViewHolder2.leftLayout = ((LinearLayout)paramView.findViewById(R.id.left_cell));
            localShopHomeViewHolder2.leftImage = ((ImageView)paramView.findViewById(R.id.left_image));
            localShopHomeViewHolder2.leftTitle = ((TextView)paramView.findViewById(R.id.left_title));
            localShopHomeViewHolder2.leftPrice = ((TextView)paramView.findViewById(R.id.left_price));
            localShopHomeViewHolder2.leftImageWrapper = ((RelativeLayout)paramView.findViewById(R.id.left_image_box));
            localShopHomeViewHolder2.rightImageWrapper = ((RelativeLayout)paramView.findViewById(R.id.right_image_box));
            localShopHomeViewHolder2.rightLayout = ((LinearLayout)paramView.findViewById(R.id.right_cell));
            localShopHomeViewHolder2.rightImage = ((ImageView)paramView.findViewById(R.id.right_image));
            localShopHomeViewHolder2.rightTitle = ((TextView)paramView.findViewById(R.id.right_title));
            localShopHomeViewHolder2.rightPrice = ((TextView)paramView.findViewById(R.id.right_price));
            paramView.setTag(localShopHomeViewHolder2);
        }
        ShopHomeViewHolder localShopHomeViewHolder1;

        localShopHomeViewHolder1 = (ShopHomeViewHolder)paramView.getTag();
        if (localGoodsItem1 == null)
        {
            localShopHomeViewHolder1.leftLayout.setVisibility(View.INVISIBLE);
            localShopHomeViewHolder1.rightLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            localShopHomeViewHolder1.leftLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams)localShopHomeViewHolder1.leftImage.getLayoutParams();
            LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)localShopHomeViewHolder1.leftImageWrapper.getLayoutParams();
            // Image height is (screen width − 30dp) / 2. For example, at 1080px wide and density
            // 3, (1080 − 90) / 2 = 495px.
            localLayoutParams1.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
            localLayoutParams2.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
            localShopHomeViewHolder1.leftImageWrapper.setLayoutParams(localLayoutParams2);
            localShopHomeViewHolder1.leftImage.setLayoutParams(localLayoutParams1);
            // The image is requested at (screen width − 15dp) / 2, e.g. (1080 − 45) / 2 = 517px.
            // Only the first URL is used, so imageUrls needs at least one entry.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)localGoodsItem1.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2), localShopHomeViewHolder1.leftImage, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
            localShopHomeViewHolder1.leftTitle.setText(localGoodsItem1.title);
            localShopHomeViewHolder1.leftPrice.setText(localGoodsItem1.price.format());
            // A new listener is bound on every call, so a recycled row opens the goods it now
            // shows.
            localShopHomeViewHolder1.leftLayout.setOnClickListener(new ShopLeftItemClickListener(this, localGoodsItem1));
            if (localGoodsItem2 == null)
            {
                // INVISIBLE rather than GONE keeps the empty slot's space in the row.
                localShopHomeViewHolder1.rightLayout.setVisibility(View.INVISIBLE);
            }
            else
            {
                // Visibility is reset because a recycled row may have had its right slot hidden.
                localShopHomeViewHolder1.rightLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams)localShopHomeViewHolder1.rightImage.getLayoutParams();
                LinearLayout.LayoutParams localLayoutParams4 = (LinearLayout.LayoutParams)localShopHomeViewHolder1.rightImageWrapper.getLayoutParams();
                localLayoutParams3.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
                localLayoutParams4.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 30.0F)) / 2);
                localShopHomeViewHolder1.rightImageWrapper.setLayoutParams(localLayoutParams4);
                localShopHomeViewHolder1.rightImage.setLayoutParams(localLayoutParams3);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)localGoodsItem2.imageUrls.get(0), (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2), localShopHomeViewHolder1.rightImage, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
                localShopHomeViewHolder1.rightTitle.setText(localGoodsItem2.title);
                localShopHomeViewHolder1.rightPrice.setText(localGoodsItem2.price.format());
                localShopHomeViewHolder1.rightLayout.setOnClickListener(new ShopRightItemClickListener(this, localGoodsItem2));
            }
        }
        return paramView;
    }
}
