/*
 * Implements the detail callback for a full list view: when ready, it ends the view's refresh
 * state through CListFullView.finishRefresh.
 */
package unnamed;

import cn.zhui.client1821936.view.CListFullView;

public final class FullViewRefreshCallback implements DetailCallback {
    private CListFullView view;

    public FullViewRefreshCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onReady() {
        CListFullView.finishRefresh(view);
    }
}
