/*
 * Binds comment rows for the comment list view. Each row shows an avatar, nickname, verified
 * badge, time, content and images, plus either a reply button or an approval box. Rows are
 * recycled through a CommentItemHolder kept in the view's tag, so every bind sets visibility for
 * both the shown and the hidden case. Click listeners are created on each bind and capture the
 * comment and its position, passing taps to the delete, reply, approval and user handlers. The
 * adapter reads the same list object that the list view fills, so changes made there appear after
 * a notify.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
    final WeShopCommentListView view;
    ArrayList<Comment> comments;
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Avatar width and height in pixels, converted from 40 dp. It is used both to request the
     * scaled image URL and to size the loaded image.
     */
    private int avatarSize;

    public CommentAdapter(WeShopCommentListView view, BaseActivity activity, ItemBinder binder, ArrayList<Comment> comments) {
        super(activity, binder, comments);
        this.view = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.comments = comments;
        this.avatarSize = AppUtil.dip2px(activity, 40.0F);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows above are removed.
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        Comment comment = this.comments.get(position);
        // A null comment or a null avatar URL skips binding and hands back convertView unchanged,
        // which may be null.
        if ((comment == null) || (comment.avatarUrl == null)) {
            return convertView;
        }
        CommentItemHolder holder;
        // A view without a tag is inflated anew, because only a tagged view carries a holder whose
        // child references can be reused.
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = this.inflater.inflate(R.layout.comment_item, null);
            holder = new CommentItemHolder(this.view);
            holder.avatar = ((ImageView) convertView.findViewById(R.id.avatar));
            holder.nickname = ((TextView) convertView.findViewById(R.id.label));
            holder.verifiedIcon = ((ImageView) convertView.findViewById(R.id.verified_icon));
            holder.timeText = ((TextView) convertView.findViewById(R.id.comment_time));
            holder.contentText = ((TextView) convertView.findViewById(R.id.comment_content));
            holder.replyButton = ((ImageView) convertView.findViewById(R.id.reply_button));
            holder.deleteButton = ((TextView) convertView.findViewById(R.id.delete_button));
            holder.picView = ((LayoutImageView) convertView.findViewById(R.id.content_image));
            holder.approvalLabel = ((TextView) convertView.findViewById(R.id.approval_label));
            holder.approvalBox = ((LinearLayout) convertView.findViewById(R.id.approval_box));
            convertView.setTag(holder);
        } else {
            holder = (CommentItemHolder) convertView.getTag();
        }
        // Type 222 shows the approval box in place of the reply button
        if (WeShopCommentListView.getActionItem(this.view).actionType == 222) {
            holder.approvalBox.setVisibility(View.VISIBLE);
            holder.replyButton.setVisibility(View.GONE);
            // Example: with an approval count of 5, the label reads the approve string, a space
            // and 5.
            holder.approvalLabel.setText(this.activity.getResources().getString(R.string.approve) + " " + comment.approvalCount);
        } else {
            holder.replyButton.setVisibility(View.VISIBLE);
            holder.approvalBox.setVisibility(View.GONE);
        }
        // An empty image list is treated like null and hides the picture view.
        if ((comment.images == null) || (comment.images.size() <= 0)) {
            holder.picView.setVisibility(View.GONE);
        } else {
            holder.picView.setVisibility(View.VISIBLE);
            holder.picView.setImageResource(this.activity, comment.images);
        }
        // The avatar URL is requested at avatarSize by avatarSize, and the activity's default
        // image is passed to the loader.
        if (!(comment.avatarUrl.equals(""))) {
            holder.avatar.setVisibility(View.VISIBLE);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
        } else {
            holder.avatar.setVisibility(View.GONE);
        }
        if (!(comment.nickname.equals(""))) {
            holder.nickname.setVisibility(View.VISIBLE);
            holder.nickname.setText(comment.nickname);
        } else {
            holder.nickname.setVisibility(View.GONE);
        }
        // A verifyType of 0 hides the badge, 1 shows the personal badge, and any other value shows
        // the other badge.
        if (comment.verifyType != 0) {
            holder.verifiedIcon.setVisibility(View.VISIBLE);
            if (comment.verifyType == 1) {
                holder.verifiedIcon.setImageResource(R.drawable.verified_personal);
            } else {
                holder.verifiedIcon.setImageResource(R.drawable.verified_other);
            }
        } else {
            holder.verifiedIcon.setVisibility(View.GONE);
        }
        if (!(comment.time.equals(""))) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(comment.time);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        if (!(comment.content.equals(""))) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(comment.content);
        } else {
            holder.contentText.setVisibility(View.GONE);
        }
        // The delete listener is set only when the button is shown.
        if (comment.deletable) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new CommentListDeleteClickListener(this, comment, position));
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // The reply and approval listeners are set on every bind, whichever of the two is visible.
        // The approval listener also receives the holder.
        holder.replyButton.setOnClickListener(new ReplyClickListener(this, comment, position));
        holder.approvalBox.setOnClickListener(new CommentListApprovalClickListener(this, comment, holder));
        holder.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
        return convertView;
    }
}
