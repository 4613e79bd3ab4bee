package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener
{
    private WeShopDetailCommentAdapter adapter;

    private Comment comment;

    UserProfileClickListener(WeShopDetailCommentAdapter weshopdetailcommentadapter, Comment comment1)
    {
        this.adapter = weshopdetailcommentadapter;
        this.comment = comment1;
    }

    @Override
    public final void onClick(View v)
    {
        // Only positive user ids open a profile. Clicks with id 0 or below do nothing.
        if (comment.userId > 0L)
        {
            ActionItem actionitem = new ActionItem();
            actionitem.actionType = 200009;
            // For example, userId 42 gives "&hpUid=42".
            actionitem.actionParam = "&hpUid=" + comment.userId;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.pageView), actionitem, null);
        }
    }
}
