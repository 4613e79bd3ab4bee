/*
 * A Runnable that refreshes the listener's list view with that view's activity, so the refresh can
 * be posted to run later.
 */
package unnamed;

import cn.zhui.client1821936.view.CListView;

/** Loads a list again from its first page. */
final class ListRefreshRunnable implements Runnable {
    private final ListActivityResultListener listener;

    ListRefreshRunnable(ListActivityResultListener listener) {
        this.listener = listener;
    }

    public final void run() {
        CListView.refreshList(listener.listView, CListView.getActivity(listener.listView));
    }
}
