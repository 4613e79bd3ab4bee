package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.ShareActivity;
import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Opens ShareActivity with the item's title, its first image and the action item as extras.
 */
public final class ShareClickListener implements View.OnClickListener
{    
	private WeShopDetailPageView view;
	
	public ShareClickListener (WeShopDetailPageView v)
    {
		view = v;
    }
	
	@Override
	public final void onClick(View view)
	{
		Intent share_intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
        
		share_intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).item.title);
		// ImageURL is put only when the item has images, and then it is the first one. Otherwise
		// ShareActivity gets no ImageURL extra.
		if (WeShopDetailPageView.getDetail(this.view).item.imageUrls.size() > 0)
		{
			share_intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(this.view).item.imageUrls.get(0));
		}
		share_intent.putExtra("Description", "description");
		share_intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));

        WeShopDetailPageView.getActivity(this.view).startActivity(share_intent);
    }
	
}
