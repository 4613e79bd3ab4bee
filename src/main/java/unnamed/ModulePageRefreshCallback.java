/*
 * Detail callback that relays onReady into a layout refresh of its module page view.
 */
package unnamed;

import cn.zhui.client1821936.view.ModulePageView;

public final class ModulePageRefreshCallback implements DetailCallback {
    private ModulePageView pageView;

    public ModulePageRefreshCallback(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onReady() {
        ModulePageView.refreshLayout(pageView);
    }
}
