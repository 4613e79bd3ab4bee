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

/**
 * List adapter for the detail page's comments. Each row caches its views in a CommentViewHolder
 * stored in the row's tag.
 */
public final class WeShopDetailCommentAdapter extends BaseAdapter
{
    final WeShopDetailPageView pageView;
    private LayoutInflater inflater;
    /**
     * Shared with the delete callbacks, which remove entries from this list directly.
     */
    ArrayList comments;
    private int iconSize;

    public WeShopDetailCommentAdapter(WeShopDetailPageView view, ArrayList list)
    {
        this.pageView = view;
        this.comments = list;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
        // Avatar edge length from 40.0, used for both width and height when loading avatars.
        iconSize = AppUtil.dip2px(WeShopDetailPageView.getActivity(pageView), 40.0F);
    }

    @Override
    public final int getCount()
    {
        return comments.size();
    }

    @Override
    public final Object getItem(int pos)
    {
        return comments.get(pos);
    }

    @Override
    public final long getItemId(int pos)
    {
        // The id is just the position, so ids shift whenever a comment is removed.
        return pos;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup parent)
    {
        // For a null entry nothing is bound and the incoming view is returned as is.
        Comment comment = (Comment) comments.get(pos);
        if (comment != null)
        {
            CommentViewHolder commentHolder;

            if (view == null)
            {
                view = inflater.inflate(R.layout.item_comment, null);
                commentHolder = new CommentViewHolder(this);
                commentHolder.avatar = (ImageView) view.findViewById(R.id.user_avatar);
                commentHolder.nameView = (TextView) view.findViewById(R.id.user_name);
                commentHolder.badgeView = (ImageView) view.findViewById(R.id.user_badge);
                commentHolder.timeView = (TextView) view.findViewById(R.id.time);
                commentHolder.contentView = (TextView) view.findViewById(R.id.content);
                commentHolder.actionView = (ImageView) view.findViewById(R.id.action);
                commentHolder.replyView = (TextView) view.findViewById(R.id.reply);
                commentHolder.imageView = (LayoutImageView) view.findViewById(R.id.content_image);
                view.setTag(commentHolder);
            }
            else
            {
                commentHolder = (CommentViewHolder) view.getTag();
            }

            // Every field is set in both branches so a recycled row never keeps the previous
            // comment's state.
            if (comment.images == null || comment.images.size() <= 0)
            {
                commentHolder.imageView.setVisibility(View.GONE);
            }
            else
            {
                commentHolder.imageView.setVisibility(View.VISIBLE);
                commentHolder.imageView.setImageResource(WeShopDetailPageView.getActivity(pageView), comment.images);
            }

            // avatarUrl, userName, time and content must be non-null. An empty string hides the
            // matching view.
            if (!comment.avatarUrl.equals(""))
            {
                commentHolder.avatar.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(pageView), comment.avatarUrl, iconSize, iconSize), commentHolder.avatar, WeShopDetailPageView.getActivity(pageView).defaultImage, iconSize, iconSize, null, 0);
            }
            else
            {
                commentHolder.avatar.setVisibility(View.GONE);
            }

            if (!comment.nickname.equals(""))
            {
                commentHolder.nameView.setVisibility(View.VISIBLE);
                commentHolder.nameView.setText(comment.nickname);
            }
            else
            {
                commentHolder.nameView.setVisibility(View.GONE);
            }

            // Badge 0 hides the icon, 1 shows the merchant icon, and any other value shows the
            // company icon.
            if (comment.verifyType != 0)
            {
                commentHolder.badgeView.setVisibility(View.VISIBLE);
                if (comment.verifyType == 1)
                    commentHolder.badgeView.setImageResource(R.drawable.ic_badge_merchant);
                else
                    commentHolder.badgeView.setImageResource(R.drawable.ic_badge_company);
            }
            else
            {
                commentHolder.badgeView.setVisibility(View.GONE);
            }

            if (!comment.time.equals(""))
            {
                commentHolder.timeView.setVisibility(View.VISIBLE);
                commentHolder.timeView.setText(comment.time);
            }
            else
            {
                commentHolder.timeView.setVisibility(View.GONE);
            }

            if (!comment.content.equals(""))
            {
                commentHolder.contentView.setVisibility(View.VISIBLE);
                commentHolder.contentView.setText(comment.content);
            }
            else
            {
                commentHolder.contentView.setVisibility(View.GONE);
            }

            if (comment.deletable)
            {
                commentHolder.replyView.setVisibility(View.VISIBLE);
            }
            else
            {
                commentHolder.replyView.setVisibility(View.GONE);
            }

            // Listeners are recreated on every bind so a recycled row acts on its current comment
            // and position.
            commentHolder.replyView.setOnClickListener(new CommentDeleteClickListener(this, comment, pos));

            commentHolder.actionView.setOnClickListener(new WeShopDetailReplyClickListener(this, comment, pos));

            commentHolder.avatar.setOnClickListener(new UserProfileClickListener(this, comment));
        }
        return view;
    }
}
