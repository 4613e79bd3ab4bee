/*
 * Caches the views of one shop home row, a left and a right cell, each with its layout, image box,
 * image, title and price, so recycled rows skip findViewById; the constructor argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopShopHomeView;

public final class ShopHomeViewHolder
{
    LinearLayout leftLayout;
    RelativeLayout leftImageWrapper;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftPrice;
    LinearLayout rightLayout;
    RelativeLayout rightImageWrapper;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightPrice;

    ShopHomeViewHolder(WeShopShopHomeView homeView)
    {
    }
}
