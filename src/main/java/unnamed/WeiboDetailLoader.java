package unnamed;

import cn.zhui.client1821936.view.WeiboDetailPageView;

/**
 * Loads a page of weibo comments on a worker thread. Load type 1 asks for the first list's page, and
 * type 2 for the second list's.
 */
public final class WeiboDetailLoader implements Runnable {
    final WeiboDetailPageView view;
    
    public WeiboDetailLoader(WeiboDetailPageView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void run() {
        try {
            switch (WeiboDetailPageView.getLoadType(this.view)) {
                case 1:
                    WeiboDetailPageView.setResult(this.view, ApiClient.fetchWeiboList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getFirstPage(this.view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setResult(this.view, ApiClient.fetchWeiboList(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getSecondPage(this.view), false));
                    break;
                default:
                    break;
            }
            // Any other load type fetches nothing, so the result from an earlier load is checked
            // again.
            if (!WeiboDetailPageView.getResult(this.view).status.success) {
                WeiboDetailPageView.getHandler(this.view).post(new WeiboShowResultRunnable(this, WeiboDetailPageView.getResult(this.view).status));
                // On failure the dialog closes here; on success the posted list update closes it.
                WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
            } else {
                WeiboDetailPageView.getHandler(this.view).post(new WeiboListUpdateTask(this));
            }
        } catch (Exception e) {
            // Exceptions, including a result that was never set, close the dialog and offer a retry.
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
            WeiboDetailPageView.getHandler(this.view).post(new ErrorDialogTask(WeiboDetailPageView.getHandler(this.view), e));
        }
    }
}
