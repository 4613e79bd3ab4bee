/*
 * Posted to the detail page's handler when removing a favorite fails. It shows the server's status
 * message through showMessage and changes nothing else.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Remove fav on error
 *
 */
final class FavRemoveErrorRunnable implements Runnable
{
	private FavoriteResult response;
	private FavToggleTask task;
	
	FavRemoveErrorRunnable(FavToggleTask task, FavoriteResult response)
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
