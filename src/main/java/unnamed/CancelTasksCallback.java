/*
 * Stops the detail page's background work when cancelled. It calls cancel(true) on the detail task
 * and the comment task if each exists, then calls interrupt() on the auto-scroll object.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class CancelTasksCallback implements Cancelable
{
    private WeShopDetailPageView view;
    
    public CancelTasksCallback(WeShopDetailPageView view)
    {
        this.view = view;
    }
    
    @Override
    public final void cancelRequests()
    {
        if (WeShopDetailPageView.getDetailTask(this.view) != null)
        {
        	WeShopDetailPageView.getDetailTask(this.view).cancel( true );
        }
        if (WeShopDetailPageView.getCommentTask(this.view) != null)
        {
        	WeShopDetailPageView.getCommentTask(this.view).cancel( true );
        }
        // Unlike the two tasks, this is not null-checked, so the auto-scroll object must exist
        // before cancelRequests is called.
        WeShopDetailPageView.getAutoScroll(this.view).interrupt();
    }
}
