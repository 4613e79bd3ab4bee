package unnamed;

import cn.zhui.client1821936.view.ModulePageView;

/**
 * Forwards to onPageCallback exactly as the close callback does.
 */
public final class ModulePageDismissCallback implements PageCallback {
    private ModulePageView pageView;

    public ModulePageDismissCallback(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onCallback() {
        ModulePageView.onPageCallback(pageView);
    }
}
