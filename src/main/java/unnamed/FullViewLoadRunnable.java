/*
 * Background job that fetches the current page of a full list view and stores it on the view. An
 * unsuccessful result posts a message runnable to the view's handler, and a successful one calls
 * onDataLoaded. An exception clears the loading flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client1821936.view.CListFullView;

public final class FullViewLoadRunnable implements Runnable {
    final CListFullView view;

    public FullViewLoadRunnable(CListFullView view) {
        this.view = view;
    }

    public final void run() {
        CListFullView.setLoading(view, true);
        try {
            CListFullView.setData(view, ApiClient.fetchList(CListFullView.getActivity(view), CListFullView.getItem(view), "", CListFullView.getCurrentPage(view), 0, CListFullView.getRequestParam(view)));
            CListFullView.setLoadFailed(view, false);

            if (!CListFullView.getData(view).result.success) {
                CListFullView.getHandler(view).post(new FullViewPostRunnable(this, CListFullView.getData(view).result, CListFullView.getData(view).result.message));
            } else {
                CListFullView.onDataLoaded(view);
            }
        } catch (Exception e) {
            CListFullView.setLoading(view, false);

            CListFullView.getHandler(view).post(new FullViewErrorRunnable(this, e));
            return;
        }
    }
}
