/*
 * Deletes one comment on a background thread and reports the outcome through the page's handler.
 * The owning click listener supplies the page (through its adapter) and the comment id. A failed
 * result posts a result message, a successful one posts the fade-out step, and any exception posts
 * a generic operation-failed message.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

final class CommentRemoveRunnable implements Runnable
{
    final CommentDeleteClickListener owner;

    CommentRemoveRunnable(CommentDeleteClickListener owner)
    {
        this.owner = owner;

    }

    @Override
    public final void run()
    {
        // Every outcome, including an exception, is posted to the handler rather than touching
        // views on this thread.
        try
        {
            ApiResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(owner.adapter.pageView), owner.comment.commentId);
            if (!result.success)
                WeShopDetailPageView.getHandler(owner.adapter.pageView).post(new ShowResultRunnable(this, result));
            else
                WeShopDetailPageView.getHandler(owner.adapter.pageView).post(new WeShopDetailCommentFadeOutRunnable(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            WeShopDetailPageView.getHandler(owner.adapter.pageView).post(new Runnable() {
                public void run() {
                    WeShopDetailPageView.showMessage(owner.adapter.pageView, WeShopDetailPageView.getActivity(owner.adapter.pageView), WeShopDetailPageView.getActivity(owner.adapter.pageView).getString(R.string.MsgOperationFailed));
                }
            });
        }
    }
}
