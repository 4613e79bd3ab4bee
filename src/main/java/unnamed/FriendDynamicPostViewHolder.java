/*
 * View holder for a post row of the friend-dynamic list. FriendDynamicAdapter fills its views once
 * after inflating and reads them on each bind. The view argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopFriendDynamicView;

/**
 * Cached views for a friend-dynamic post row: its flag and its pictures.
 */
public final class FriendDynamicPostViewHolder
{
    RoundImageView avatar;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView countView;

    LinearLayout leftLayout;

    LinearLayout rightLayout;

    ImageView flagView;

    LayoutImageView imageView;

    FriendDynamicPostViewHolder(WeShopFriendDynamicView view)
    {
    }
}
