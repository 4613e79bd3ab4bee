/*
 * Adapts the reload callback interface to a grid view by delegating reload to
 * CListGridImgTxtView.reload.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGridImgTxtView;

public final class GridLoadCallback implements ReloadCallback {
    private CListGridImgTxtView view;

    public GridLoadCallback(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void reload() {
        CListGridImgTxtView.reload(view);
    }
}
