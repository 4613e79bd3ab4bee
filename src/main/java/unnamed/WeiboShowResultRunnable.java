package unnamed;

import cn.zhui.client1821936.view.WeiboDetailPageView;

/**
 * Posted when a load fails. It shows the failed status on the detail view.
 */
final class WeiboShowResultRunnable implements Runnable {
    private ApiResult info;
    private WeiboDetailLoader loader;
    
    WeiboShowResultRunnable(WeiboDetailLoader loader, ApiResult info) {
        super();
        this.loader = loader;
        this.info = info;
    }
    
    @Override
    public final void run() {
        this.loader.view.showResult(WeiboDetailPageView.getActivity(this.loader.view), this.info);
    }
}
