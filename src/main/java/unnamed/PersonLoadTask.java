/*
 * Loads a person's social page on a background thread. The request is built from the page's action
 * item, and the result is stored on the page view. The content is then loaded directly, or a
 * non-direct result or an error is posted to the page's handler.
 */
package unnamed;

import cn.zhui.client1821936.view.PersonDetailPageView;

public final class PersonLoadTask implements Runnable {
    final PersonDetailPageView pageView;

    public PersonLoadTask(PersonDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        // A run that starts while another load is in progress does nothing. In the direct branch
        // and on failure, the flag is cleared before returning.
        if (!PersonDetailPageView.isLoading(pageView)) {
            PersonDetailPageView.setLoading(pageView, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                // The action item supplies the ids and parameters, as ContentLoadTask asks for the page. It is
                // also passed to the request.
                PersonDetailPageView.setData(pageView, ApiClient.getSocialPage(PersonDetailPageView.getActivity(pageView),
                        PersonDetailPageView.getActionItem(pageView).zid, PersonDetailPageView.getActionItem(pageView).actionId, "",
                        PersonDetailPageView.getActionItem(pageView).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(pageView), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // A non-direct result is shown on the UI thread through PersonShowResultRunnable.
                if (!PersonDetailPageView.getData(pageView).result.direct) {
                    PersonDetailPageView.getHandler(pageView).post(new PersonShowResultRunnable(this, PersonDetailPageView.getData(pageView).result));
                } else {
                    // Direct results load the HTML of the returned content. Unlike the module
                    // page, the loading flag is cleared here, not by a page-finished callback.
                    PersonDetailPageView.loadContent(pageView, PersonDetailPageView.getActivity(pageView),
                            PersonDetailPageView.getData(pageView).content.html);
                    PersonDetailPageView.setLoading(pageView, false);
                    PersonDetailPageView.getProgressDialog(pageView).dismiss();
                }
            } catch (Exception e) {
                // Clearing the flag and closing the progress dialog before posting the error lets
                // the retry button start a new load.
                e.printStackTrace();
                PersonDetailPageView.setLoading(pageView, false);
                PersonDetailPageView.getProgressDialog(pageView).dismiss();
                PersonDetailPageView.getHandler(pageView).post(new PersonErrorRunnable(this, e));
            }
        }
    }
}
