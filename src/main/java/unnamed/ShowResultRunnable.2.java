package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Runs on the page handler to show the server's message after a failed deletion.
 */
final class ShowResultRunnable implements Runnable
{
    private CommentRemoveRunnable parent;

    private ApiResult result;

    ShowResultRunnable(CommentRemoveRunnable parent1, ApiResult apiresult)
    {
        this.parent = parent1;
        this.result = apiresult;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.showResultMessage(parent.owner.adapter.pageView, WeShopDetailPageView.getActivity(parent.owner.adapter.pageView), result.message);
    }
}
