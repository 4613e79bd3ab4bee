/*
 * Updates the detail page after a favorite was removed. It restores the plain favorite icon,
 * clears the favorited flag and drops the matching entry from the shown favorites. It then either
 * rebuilds the grid or hides the favorites section when none are left. It relies on FavToggleTask
 * having already lowered favoriteCount.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Remove fav on success
 *
 */
final class FavRemoveSuccessRunnable implements Runnable
{
	private FavoriteResult response;
	private FavToggleTask task;
	
	FavRemoveSuccessRunnable(FavToggleTask task, FavoriteResult response)
	{
		this.task = task;
		this.response = response;
	}
	
	@Override
	public final void run()
	{
		WeShopDetailPageView.resetFavoriteIcon(task.clickListener.view);
		WeShopDetailPageView.getFavoriteIcon(task.clickListener.view).setImageResource(R.drawable.favorite2);
		WeShopDetailPageView.getDetail(task.clickListener.view).item.favorited = false;
		
		// Drop the removed item from the favorites list
		for (int i = WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.size() - 1; i >= 0; i--)
		{
			// Entries are matched by id from the end, and at most one is removed. If the returned
			// item is not in the list, nothing is removed.
			if (WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.get(i).id == response.item.id)
			{
				WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.remove(i);
				break;
			}
		}
		
		if (WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.size() > 0)
		{
			// The count was already decremented. For example, 7 favorites before the removal
			// become 6, so the more button hides.
			if (WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteCount > 6)
			{
				WeShopDetailPageView.getMoreFavoritesButton(task.clickListener.view).setVisibility(View.VISIBLE);
			}
			else
			{
				WeShopDetailPageView.getMoreFavoritesButton(task.clickListener.view).setVisibility(View.GONE);
			}

			WeShopDetailPageView.setThumbnailAdapter(task.clickListener.view, new ThumbnailAdapter(task.clickListener.view, WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems));
			WeShopDetailPageView.getFavoritesGrid(task.clickListener.view).setAdapter(WeShopDetailPageView.getThumbnailAdapter(task.clickListener.view));   
		}
	    else
	    {
	    	// When the list is empty, the grid is made invisible and the whole section is hidden,
	    	// the reverse of what the add path shows.
	    	WeShopDetailPageView.getFavoritesGrid(task.clickListener.view).setVisibility(View.INVISIBLE);
	    	WeShopDetailPageView.getFavoritesLayout(task.clickListener.view).setVisibility(View.GONE);
	    }
	}
}
