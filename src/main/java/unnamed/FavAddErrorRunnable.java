/*
 * Posted to the detail page's handler when adding a favorite fails. It shows the server's status
 * message through the page's showMessage.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

final class FavAddErrorRunnable implements Runnable
{  
	private FavoriteResult response;
	private FavToggleTask task;

	FavAddErrorRunnable(FavToggleTask task, FavoriteResult response)
	{
		this.task = task;
		this.response = response;
	}
	    
    @Override
    public final void run() 
    {
       	WeShopDetailPageView.showMessage(task.clickListener.view, WeShopDetailPageView.getActivity(task.clickListener.view), response.status.message);
    }
}
