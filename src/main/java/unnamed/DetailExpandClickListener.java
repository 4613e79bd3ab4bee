/*
 * Toggles the detail page's panel with DetailExpandTask, passing the panel's current height as the
 * distance. Expanding makes the panel visible and steps by 15. Collapsing steps by -22.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener{
	
	private WeShopDetailPageView page;
	
	public DetailExpandClickListener(WeShopDetailPageView page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View v)
	{
		// DetailExpandTask sets the animating flag in onPreExecute and clears it in onPostExecute,
		// so clicks during an animation are dropped.
		if (WeShopDetailPageView.isAnimating(page))
			return;
		if (WeShopDetailPageView.isDetailCollapsed(page))
		{
			WeShopDetailPageView.getDetailPanel(page).setVisibility(View.VISIBLE);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				// setRotation exists only from Honeycomb on. Older devices leave the arrow
				// unrotated.
				WeShopDetailPageView.getArrowView(page).setRotation(180);
			}
			new DetailExpandTask(page).execute(Math.abs(WeShopDetailPageView.getDetailPanel(page).getHeight()), 15);
		}
		else
		{
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getArrowView(page).setRotation(360);
			}
			new DetailExpandTask(page).execute(Math.abs(WeShopDetailPageView.getDetailPanel(page).getHeight()), -22);
		}
	}
	
}
