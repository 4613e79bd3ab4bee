package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopFriendDynamicView;

/**
 * Cached views for a friend-dynamic row that ends in an image.
 */
public final class FriendDynamicViewHolder
{
    RoundImageView avatar;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView countView;

    LinearLayout leftLayout;

    LinearLayout rightLayout;

    ImageView iconView;

    LayoutImageView imageView;

    FriendDynamicViewHolder(WeShopFriendDynamicView view)
    {
    }
}
