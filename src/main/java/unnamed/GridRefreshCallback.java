/*
 * When the detail callback is ready, hands the grid view's current item list to its grid adapter
 * through setItems.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGridImgTxtView;

public final class GridRefreshCallback implements DetailCallback {
    private CListGridImgTxtView view;

    public GridRefreshCallback(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void onReady() {
        CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getGridItems(this.view));
    }
}
