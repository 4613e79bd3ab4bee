/*
 * Adapts the reload callback interface to a full list view by delegating reload to
 * CListFullView.reload.
 */
package unnamed;

import cn.zhui.client1821936.view.CListFullView;

public final class FullViewLoadCallback implements ReloadCallback {
    private CListFullView view;

    public FullViewLoadCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void reload() {
        CListFullView.reload(view);
    }
}
