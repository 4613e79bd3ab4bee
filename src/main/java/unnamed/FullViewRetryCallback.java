package unnamed;

import cn.zhui.client1821936.view.CListFullView;

/**
 * A retry does the same as a load request and reloads the view.
 */
public final class FullViewRetryCallback implements ReloadCallback {
    private CListFullView view;

    public FullViewRetryCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void reload() {
        CListFullView.reload(view);
    }
}
