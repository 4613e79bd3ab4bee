/*
 * Toggles the favorite state of the detail page's item on a worker thread. When the item is
 * favorited, it removes it through ApiClient.removeFavorite; otherwise it requests the
 * favorite-add URL. On success it adjusts favoriteCount here, then posts the matching success or
 * error runnable to the page's handler, which makes the view changes. The loading dialog shown by
 * the click listener is dismissed at the end, including after an exception.
 */
package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable
{
	final FavButtonClickListener clickListener;

	FavToggleTask(FavButtonClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public final void run() 
    {
    	try 
        {
        	// The flag read here decides the direction. It is only flipped later by the posted
        	// success runnable.
        	if (WeShopDetailPageView.getDetail(clickListener.view).item.favorited)
        	{
          		FavoriteResult response = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(clickListener.view), WeShopDetailPageView.getDetail(clickListener.view).item.itemId, WeShopDetailPageView.getDetail(clickListener.view).item.groupId);
          		if (!response.status.success)
        		{
          			WeShopDetailPageView.getHandler(clickListener.view).post(new FavRemoveErrorRunnable(this, response));
        		}
          		else
          		{
          			// The count changes before the post, so the success runnables see the new
          			// count.
          			WeShopDetailPageView.getDetail(clickListener.view).item.favoriteCount--;
          			WeShopDetailPageView.getHandler(clickListener.view).post(new FavRemoveSuccessRunnable(this, response));
          		}
        	}
        	else
        	{
        		BaseActivity context = WeShopDetailPageView.getActivity(clickListener.view);
	            long itemId = WeShopDetailPageView.getDetail(clickListener.view).item.itemId;
	            long groupId = WeShopDetailPageView.getDetail(clickListener.view).item.groupId;
	            // For example, itemId 5 and groupId 2 give the base URL plus
	            // /weshop/item/WsUserFavAdd.<pageExt>?ItemId=5&gid=2, followed by the common
	            // parameters.
	            String url = AppConfig.getBaseUrl(context, "") + "/weshop/item/WsUserFavAdd." + AppConfig.pageExt + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(context);
	            FavoriteResult response = new FavoriteResult(HttpClient.request(context, url, 0, true, false));
				if (!response.status.success)
        		{
          			WeShopDetailPageView.getHandler(clickListener.view).post(new FavAddErrorRunnable(this, response));
        		}
          		else
          		{
          			WeShopDetailPageView.getDetail(clickListener.view).item.favoriteCount++;
          			WeShopDetailPageView.getHandler(clickListener.view).post(new FavAddSuccessRunnable(this, response));
          		}
        	}
        	
            // Dismissed right after posting, so the dialog can close before the posted runnable
            // has updated the page.
            WeShopDetailPageView.getLoadingDialog(clickListener.view).dismiss();
        } 
        catch (Exception e) 
        {
        	// Something went wrong
        	WeShopDetailPageView.getLoadingDialog(clickListener.view).dismiss();
            e.printStackTrace();
        }
    }
}
