/*
 * Caches the child views of one comment row so the comment adapter can refill a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.component.LayoutImageView;

final class CommentViewHolder
{
    ImageView avatar;

    TextView nameView;

    ImageView badgeView;

    TextView timeView;

    TextView contentView;

    ImageView actionView;

    TextView replyView;

    LayoutImageView imageView;

    CommentViewHolder(WeShopDetailCommentAdapter adapter)
    {
    }
}
