/*
 * View holder for a product row of the friend-dynamic list. FriendDynamicAdapter fills it once
 * after inflation and stores it as the row's tag, and the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopFriendDynamicView;

/**
 * Cached views for a friend-dynamic shared product row: its picture and its price.
 */
public final class FriendDynamicProductViewHolder
{
    RoundImageView avatar;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView countView;

    LinearLayout leftLayout;

    LinearLayout rightLayout;

    ImageView imageView;

    TextView priceView;

    FriendDynamicProductViewHolder(WeShopFriendDynamicView view)
    {
    }
}
