/*
 * Opens the profile of a comment's author when the avatar is tapped, passing the user id in the
 * action parameter. A userId of 0 or below does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener
{
    private WeShopDetailCommentAdapter adapter;

    private Comment comment;

    UserProfileClickListener(WeShopDetailCommentAdapter adapter, Comment comment)
    {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v)
    {
        if (comment.userId > 0L)
        {
            ActionItem action = new ActionItem();
            action.actionType = 200009;
            // For example, userId 42 gives the parameter "&hpUid=42".
            action.actionParam = "&hpUid=" + comment.userId;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.pageView), action, null);
        }
    }
}
