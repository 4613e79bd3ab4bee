/*
 * Supplies comment rows to a list on the detail page. getView inflates a row once and caches its
 * children in a CommentViewHolder stored as the view's tag. On every call it resets each child's
 * visibility and content from the comment at that position. It then attaches fresh listeners for
 * delete, reply and the author's profile. The comments list is held by reference and is
 * package-visible, so other classes can change it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class WeShopDetailCommentAdapter extends BaseAdapter
{
    /**
     * Package-visible so the row listeners and runnables can reach the page's activity and
     * handler.
     */
    final WeShopDetailPageView pageView;
    private LayoutInflater inflater;
    ArrayList<Comment> comments;
    /**
     * Avatar edge in pixels: 40 dp converted once for this device, used both for the image URL
     * size and for the loader's target size.
     */
    private int iconSize;

    public WeShopDetailCommentAdapter(WeShopDetailPageView pageView, ArrayList<Comment> comments)
    {
        this.pageView = pageView;
        this.comments = comments;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
        iconSize = AppUtil.dip2px(WeShopDetailPageView.getActivity(pageView), 40.0F);
    }

    @Override
    public final int getCount()
    {
        return comments.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return comments.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Positions serve as ids, so an id changes when earlier comments are removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        Comment comment = comments.get(position);
        // A null entry skips all binding and returns convertView as given, which can be null.
        if (comment != null)
        {
            CommentViewHolder holder;

            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.item_comment, null);
                holder = new CommentViewHolder(this);
                holder.avatar = (ImageView) convertView.findViewById(R.id.user_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
                holder.badgeView = (ImageView) convertView.findViewById(R.id.user_badge);
                holder.timeView = (TextView) convertView.findViewById(R.id.time);
                holder.contentView = (TextView) convertView.findViewById(R.id.content);
                holder.actionView = (ImageView) convertView.findViewById(R.id.action);
                holder.replyView = (TextView) convertView.findViewById(R.id.reply);
                holder.imageView = (LayoutImageView) convertView.findViewById(R.id.content_image);
                convertView.setTag(holder);
            }
            else
            {
                // Recycled rows already carry the holder set when they were first inflated.
                holder = (CommentViewHolder) convertView.getTag();
            }

            // Each field below sets visibility both ways, because a recycled row may still show
            // the previous comment's state.
            if (comment.images == null || comment.images.size() <= 0)
            {
                holder.imageView.setVisibility(View.GONE);
            }
            else
            {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(WeShopDetailPageView.getActivity(pageView), comment.images);
            }

            // avatarUrl, nickname, time and content must be non-null; only an empty string hides
            // the view.
            if (!comment.avatarUrl.equals(""))
            {
                holder.avatar.setVisibility(View.VISIBLE);
                // Builds the avatar URL at iconSize square and loads it into the avatar, passing
                // the activity's defaultImage and the same size.
                WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(pageView), comment.avatarUrl, iconSize, iconSize), holder.avatar, WeShopDetailPageView.getActivity(pageView).defaultImage, iconSize, iconSize, null, 0);
            }
            else
            {
                holder.avatar.setVisibility(View.GONE);
            }

            if (!comment.nickname.equals(""))
            {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(comment.nickname);
            }
            else
            {
                holder.nameView.setVisibility(View.GONE);
            }

            // A verifyType of 0 hides the badge, 1 shows the merchant badge, and any other value
            // shows the company badge.
            if (comment.verifyType != 0)
            {
                holder.badgeView.setVisibility(View.VISIBLE);
                if (comment.verifyType == 1)
                    holder.badgeView.setImageResource(R.drawable.ic_badge_merchant);
                else
                    holder.badgeView.setImageResource(R.drawable.ic_badge_company);
            }
            else
            {
                holder.badgeView.setVisibility(View.GONE);
            }

            if (!comment.time.equals(""))
            {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(comment.time);
            }
            else
            {
                holder.timeView.setVisibility(View.GONE);
            }

            if (!comment.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(comment.content);
            }
            else
            {
                holder.contentView.setVisibility(View.GONE);
            }

            // The reply TextView acts as the delete control: it is visible only for deletable
            // comments and receives the delete listener.
            if (comment.deletable)
            {
                holder.replyView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.replyView.setVisibility(View.GONE);
            }

            // Listeners are created again on each bind, so they capture this row's comment and
            // position rather than those of the row it was recycled from.
            holder.replyView.setOnClickListener(new CommentDeleteClickListener(this, comment, position));

            // The action icon gets the reply listener for this comment and position.
            holder.actionView.setOnClickListener(new WeShopDetailReplyClickListener(this, comment, position));

            holder.avatar.setOnClickListener(new UserProfileClickListener(this, comment));
        }
        return convertView;
    }
}
