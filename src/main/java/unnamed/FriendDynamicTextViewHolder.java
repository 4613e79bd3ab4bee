package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopFriendDynamicView;

/**
 * Cached views for a friend-dynamic row whose last slot is a TextView instead of an image.
 */
public final class FriendDynamicTextViewHolder
{
    RoundImageView avatar;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    TextView countView;

    LinearLayout leftLayout;

    LinearLayout rightLayout;

    ImageView iconView;

    TextView textView;

    FriendDynamicTextViewHolder(WeShopFriendDynamicView view)
    {
    }
}
