/*
 * Holds the widgets of one comment row. The fields are package-private so the comment list code
 * can fill and read them. The constructor ignores its WeShopCommentListView argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.view.WeShopCommentListView;

public final class CommentItemHolder
{
	ImageView avatar;
	ImageView verifiedIcon;
	TextView nickname;
	TextView timeText;
	TextView contentText;
	ImageView replyButton;
	LayoutImageView picView;
	LinearLayout approvalBox;
	TextView approvalLabel;
	TextView deleteButton;

	CommentItemHolder(WeShopCommentListView view)
	{
	}
}
