package unnamed;

import cn.zhui.client1821936.view.WeiboDetailPageView;

/**
 * Posted when a load fails. It binds the failed status to the detail view.
 */
final class WeiboDetailUpdateTask implements Runnable {
    private ApiResult info;
    private WeiboDetailLoader loader;
    
    WeiboDetailUpdateTask(WeiboDetailLoader loader, ApiResult info) {
        super();
        this.loader = loader;
        this.info = info;
    }
    
    @Override
    public final void run() {
        this.loader.view.bindResult(WeiboDetailPageView.getActivity(this.loader.view), this.info);
    }
}
