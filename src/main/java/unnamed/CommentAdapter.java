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

/**
 * Binds comment rows from the list it is given. It shares that list with the view, so outside
 * changes show after notifyDataSetChanged.
 */
public final class CommentAdapter extends BaseListAdapter {
    final WeShopCommentListView view;
    ArrayList comments;
    BaseActivity activity;
    private LayoutInflater inflater;
    private int avatarSize;

    public CommentAdapter(WeShopCommentListView paramWeShopCommentListView, BaseActivity paramBaseActivity, ItemBinder paramItemBinder, ArrayList paramArrayList) {
        super(paramBaseActivity, paramItemBinder, paramArrayList);
        this.view = paramWeShopCommentListView;
        this.activity = paramBaseActivity;
        this.inflater = LayoutInflater.from(paramBaseActivity);
        this.comments = paramArrayList;
        // Avatars are requested and drawn at 40 dp in pixels, used for both width and height.
        this.avatarSize = AppUtil.dip2px(paramBaseActivity, 40.0F);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.comments.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // The id is the position, so ids shift when comments are inserted or removed.
        return paramInt;
    }

    @Override
    public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        Comment localComment = (Comment) this.comments.get(paramInt);
        // A null comment or a null avatarUrl skips all binding and returns the given view
        // unchanged.
        if ((localComment == null) || (localComment.avatarUrl == null)) {
            return paramView;
        }
        CommentItemHolder localCommentItemHolder;
        // Untagged views are inflated and given a holder. Tagged recycled views reuse theirs, so
        // every field below is set again on each call.
        if ((paramView == null) || (paramView.getTag() == null)) {
            paramView = this.inflater.inflate(R.layout.comment_item, null);
            localCommentItemHolder = new CommentItemHolder(this.view);
            localCommentItemHolder.avatar = ((ImageView) paramView.findViewById(R.id.avatar));
            localCommentItemHolder.nickname = ((TextView) paramView.findViewById(R.id.label));
            localCommentItemHolder.verifiedIcon = ((ImageView) paramView.findViewById(R.id.verified_icon));
            localCommentItemHolder.timeText = ((TextView) paramView.findViewById(R.id.comment_time));
            localCommentItemHolder.contentText = ((TextView) paramView.findViewById(R.id.comment_content));
            localCommentItemHolder.replyButton = ((ImageView) paramView.findViewById(R.id.reply_button));
            localCommentItemHolder.deleteButton = ((TextView) paramView.findViewById(R.id.delete_button));
            localCommentItemHolder.picView = ((LayoutImageView) paramView.findViewById(R.id.content_image));
            localCommentItemHolder.approvalLabel = ((TextView) paramView.findViewById(R.id.approval_label));
            localCommentItemHolder.approvalBox = ((LinearLayout) paramView.findViewById(R.id.approval_box));
            paramView.setTag(localCommentItemHolder);
        } else {
            localCommentItemHolder = (CommentItemHolder) paramView.getTag();
        }
        // Type 222 shows the approval box in place of the reply button
        if (WeShopCommentListView.getActionItem(this.view).actionType == 222) {
            localCommentItemHolder.approvalBox.setVisibility(View.VISIBLE);
            localCommentItemHolder.replyButton.setVisibility(View.GONE);
            // The text is the string resource, a space, then approvalCount, e.g. "<label> 5".
            localCommentItemHolder.approvalLabel.setText(this.activity.getResources().getString(R.string.approve) + " " + localComment.approvalCount);
        } else {
            localCommentItemHolder.replyButton.setVisibility(View.VISIBLE);
            localCommentItemHolder.approvalBox.setVisibility(View.GONE);
        }
        // Null or empty images hide the picture view.
        if ((localComment.images == null) || (localComment.images.size() <= 0)) {
            localCommentItemHolder.picView.setVisibility(View.GONE);
        } else {
            localCommentItemHolder.picView.setVisibility(View.VISIBLE);
            localCommentItemHolder.picView.setImageResource(this.activity, localComment.images);
        }
        // An empty string hides the matching view. Only avatarUrl is null-checked, so nickname,
        // time and content must not be null.
        if (!(localComment.avatarUrl.equals(""))) {
            localCommentItemHolder.avatar.setVisibility(View.VISIBLE);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localComment.avatarUrl, this.avatarSize, this.avatarSize), localCommentItemHolder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
        } else {
            localCommentItemHolder.avatar.setVisibility(View.GONE);
        }
        if (!(localComment.nickname.equals(""))) {
            localCommentItemHolder.nickname.setVisibility(View.VISIBLE);
            localCommentItemHolder.nickname.setText(localComment.nickname);
        } else {
            localCommentItemHolder.nickname.setVisibility(View.GONE);
        }
        // verifyType 0 hides the icon. 1 uses one image, and any other nonzero value uses the
        // other.
        if (localComment.verifyType != 0) {
            localCommentItemHolder.verifiedIcon.setVisibility(View.VISIBLE);
            if (localComment.verifyType == 1) {
                localCommentItemHolder.verifiedIcon.setImageResource(R.drawable.verified_personal);
            } else {
                localCommentItemHolder.verifiedIcon.setImageResource(R.drawable.verified_other);
            }
        } else {
            localCommentItemHolder.verifiedIcon.setVisibility(View.GONE);
        }
        if (!(localComment.time.equals(""))) {
            localCommentItemHolder.timeText.setVisibility(View.VISIBLE);
            localCommentItemHolder.timeText.setText(localComment.time);
        } else {
            localCommentItemHolder.timeText.setVisibility(View.GONE);
        }
        if (!(localComment.content.equals(""))) {
            localCommentItemHolder.contentText.setVisibility(View.VISIBLE);
            localCommentItemHolder.contentText.setText(localComment.content);
        } else {
            localCommentItemHolder.contentText.setVisibility(View.GONE);
        }
        // Shown and wired only for deletable comments. Its click goes on to
        // ApiClient.deleteComment.
        if (localComment.deletable) {
            localCommentItemHolder.deleteButton.setVisibility(View.VISIBLE);
            localCommentItemHolder.deleteButton.setOnClickListener(new CommentListDeleteClickListener(this, localComment, paramInt));
        } else {
            localCommentItemHolder.deleteButton.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on every bind so they capture this row's comment and position, not
        // those of a recycled row.
        localCommentItemHolder.replyButton.setOnClickListener(new ReplyClickListener(this, localComment, paramInt));
        localCommentItemHolder.approvalBox.setOnClickListener(new CommentListApprovalClickListener(this, localComment, localCommentItemHolder));
        localCommentItemHolder.avatar.setOnClickListener(new CommentUserClickListener(this, localComment));
        return paramView;
    }
}
