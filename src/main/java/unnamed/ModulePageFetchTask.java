/*
 * Loads a module page on a background thread and stores the result on the page view. It either
 * shows the content directly or posts the result or error to the page's handler.
 */
package unnamed;

import cn.zhui.client1821936.view.ModulePageView;

public final class ModulePageFetchTask implements Runnable {
    final ModulePageView pageView;

    public ModulePageFetchTask(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        try {
            // The loading flag makes a run that overlaps a load in progress do nothing. The flag
            // is reset here only on failure.
            if (!ModulePageView.isLoading(pageView)) {
                ModulePageView.setLoading(pageView, true);
                ModulePageView.setPageData(
                        pageView,
                        ApiClient.loadModulePage(ModulePageView.getActivity(pageView), ModulePageView.getUrl(pageView), ModulePageView.getParams(pageView)));
                // A non-direct status is posted to the UI thread, where ShowResultRunnable passes
                // it to the page view.
                if (!ModulePageView.getPageData(pageView).status.direct) {
                    ModulePageView.getHandler(pageView).post(new ShowResultRunnable(this, ModulePageView.getPageData(pageView).status));
                } else {
                    ModulePageView.showContent(pageView);
                    ModulePageView.getProgressDialog(pageView).dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, the flag is cleared and the progress dialog closed, so the retry
            // dialog can start a new load.
            ModulePageView.setLoading(pageView, false);
            ModulePageView.getProgressDialog(pageView).dismiss();
            ModulePageView.getHandler(pageView).post(new FetchErrorRunnable(this, e));
        }
    }
}
