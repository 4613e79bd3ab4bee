package unnamed;

import cn.zhui.client1821936.view.ModulePageView;

/**
 * Runs on the page's handler and shows a non-direct fetch result through the page view.
 */
final class ShowResultRunnable implements Runnable {
    private ApiResult result;
    private ModulePageFetchTask fetchTask;

    ShowResultRunnable(ModulePageFetchTask fetchTask, ApiResult result) {
        this.fetchTask = fetchTask;
        this.result = result;
    }

    @Override
    public final void run() {
        fetchTask.pageView.showResult(ModulePageView.getActivity(fetchTask.pageView), result);
    }
}
