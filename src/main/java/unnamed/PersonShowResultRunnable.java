/*
 * Runs on the person page's handler and passes a non-direct load result to the page view's
 * showResult with its activity.
 */
package unnamed;

import cn.zhui.client1821936.view.PersonDetailPageView;

final class PersonShowResultRunnable implements Runnable {
    private ApiResult result;
    private PersonLoadTask loadTask;

    PersonShowResultRunnable(PersonLoadTask loadTask, ApiResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public final void run() {
        loadTask.pageView.showResult(PersonDetailPageView.getActivity(loadTask.pageView), result);
    }
}
