/*
 * Opens ShareActivity for the detail page's item. The extras are the item's title, its first image
 * URL when it has images, a fixed description text and the page's action item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.ShareActivity;
import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class ShareClickListener implements View.OnClickListener
{    
	private WeShopDetailPageView pageView;
	
	public ShareClickListener (WeShopDetailPageView pageView)
    {
		this.pageView = pageView;
    }
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), ShareActivity.class);
        
		intent.putExtra("Title", WeShopDetailPageView.getDetail(this.pageView).item.title);
		// The size check keeps get(0) from failing on an empty image list; in that case no
		// ImageURL extra is sent.
		if (WeShopDetailPageView.getDetail(this.pageView).item.imageUrls.size() > 0)
		{
			intent.putExtra("ImageURL", WeShopDetailPageView.getDetail(this.pageView).item.imageUrls.get(0));
		}
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.pageView));

        WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
    }
	
}
