/*
 * On a thumbnail click, launches an ActionItem of type 200009 through ActionLauncher from the
 * detail page's activity. The favorite's userId goes into actionParam as the hpUid parameter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

final class ThumbnailClickListener implements View.OnClickListener
{

	private ThumbnailAdapter adapter;
	private FavoriteItem thumb;
	
	ThumbnailClickListener(ThumbnailAdapter adapter, FavoriteItem thumb)
	{
		this.adapter = adapter;
		this.thumb = thumb;
	}

	@Override
	public final void onClick(View v)
	{
		ActionItem action = new ActionItem();
		action.actionType = 200009;
		action.actionParam = "&hpUid=" + thumb.userId;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.page), action, null);
	}
}
