/*
 * Uses the fixed tab index 2, after tab 0 and tab 1 set by the comments and pictures listeners.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Switches the detail page to tab 2 on click.
 */
public final class WeShopDetailRelatedTabClickListener implements android.view.View.OnClickListener
{
	private WeShopDetailPageView page;
	
	public WeShopDetailRelatedTabClickListener(WeShopDetailPageView page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View v)
	{
		page.setTab(2);
	}
}
