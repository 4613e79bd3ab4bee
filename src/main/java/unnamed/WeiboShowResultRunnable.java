/*
 * Calls showResult on the loader's detail view, passing that view's activity and the failed status
 * captured when this runnable was posted.
 */
package unnamed;

import cn.zhui.client1821936.view.WeiboDetailPageView;

/**
 * Posted when a load fails. It shows the failed status on the detail view.
 */
final class WeiboShowResultRunnable implements Runnable {
    private ApiResult result;
    private WeiboDetailLoader loader;
    
    WeiboShowResultRunnable(WeiboDetailLoader loader, ApiResult result) {
        super();
        this.loader = loader;
        this.result = result;
    }
    
    @Override
    public final void run() {
        this.loader.view.showResult(WeiboDetailPageView.getActivity(this.loader.view), this.result);
    }
}
