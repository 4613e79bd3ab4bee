/*
 * Updates the detail page after a favorite was added. It shows the favorites section, switches the
 * icon, marks the item favorited, puts the returned item first, trims the list and rebuilds the
 * thumbnail grid. It runs through the page's handler after FavToggleTask has already raised
 * favoriteCount.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

final class FavAddSuccessRunnable implements Runnable
{
	private FavoriteResult response;
	private FavToggleTask task;
	
	FavAddSuccessRunnable(FavToggleTask task, FavoriteResult response)
	{
		this.task = task;
		this.response = response;
	}
    
    @Override
    public final void run()
    {
    	WeShopDetailPageView.getFavoritesLayout(task.clickListener.view).setVisibility(View.VISIBLE);
    	WeShopDetailPageView.getFavoritesGrid(task.clickListener.view).setVisibility(View.VISIBLE);
    	
		// Set the favorite icon
		WeShopDetailPageView.resetFavoriteIcon(task.clickListener.view);
		WeShopDetailPageView.getFavoriteIcon(task.clickListener.view).setImageResource(R.drawable.weshopfavorites);
        
		// Mark as favorite and add the item to the START of the list
		WeShopDetailPageView.getDetail(task.clickListener.view).item.favorited = true;
        WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.add(0, response.item);
        
		// This reads the count already incremented by FavToggleTask. For example, 6 before the add
		// becomes 7, so the more button shows.
		if (WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteCount > 6)
		{
			WeShopDetailPageView.getMoreFavoritesButton(task.clickListener.view).setVisibility(View.VISIBLE);
		}
		else
		{
			WeShopDetailPageView.getMoreFavoritesButton(task.clickListener.view).setVisibility(View.GONE);
		}
        	
        // Only one entry is trimmed, from the end. For example, 6 shown favorites become 7 after
        // the insert at the front, and the last one is dropped, leaving 6.
        if (WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.size() > 6)
        {
        	WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.remove(WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems.size() - 1);
        }
        	
        // A new adapter is built over the updated list and set on the grid, so the grid redraws
        // with the new first entry.
        WeShopDetailPageView.setThumbnailAdapter(task.clickListener.view, new ThumbnailAdapter(task.clickListener.view, WeShopDetailPageView.getDetail(task.clickListener.view).item.favoriteItems));
        WeShopDetailPageView.getFavoritesGrid(task.clickListener.view).setAdapter(WeShopDetailPageView.getThumbnailAdapter(task.clickListener.view));   
	}
}
