package unnamed;

import cn.zhui.client1821936.view.ModulePageView;
import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Runs on the page's handler and shows a non-direct fetch result through the page view, or the
 * server's message after a failed deletion.
 */
final class ShowResultRunnable implements Runnable {
    private ApiResult result;
    private ModulePageFetchTask fetchTask;
    private CommentRemoveRunnable parent;

    ShowResultRunnable(ModulePageFetchTask fetchTask, ApiResult result) {
        this.fetchTask = fetchTask;
        this.result = result;
    }

    ShowResultRunnable(CommentRemoveRunnable parent, ApiResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        if (fetchTask != null) {
            fetchTask.pageView.showResult(ModulePageView.getActivity(fetchTask.pageView), result);
        } else {
            WeShopDetailPageView.showMessage(parent.owner.adapter.pageView, WeShopDetailPageView.getActivity(parent.owner.adapter.pageView), result.message);
        }
    }
}
