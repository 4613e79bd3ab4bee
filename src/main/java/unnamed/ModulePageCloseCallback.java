/*
 * Page callback that hands off to ModulePageView.onPageCallback for the page view it holds.
 */
package unnamed;

import cn.zhui.client1821936.view.ModulePageView;

public final class ModulePageCloseCallback implements PageCallback {
    private ModulePageView pageView;

    public ModulePageCloseCallback(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onCallback() {
        ModulePageView.onPageCallback(pageView);
    }
}
