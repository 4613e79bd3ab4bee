package unnamed;

import android.os.AsyncTask;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.view.WeShopDetailPageView;

/**
 * Starts the picture load and the login check for a detail page once its data is ready.
 */
public final class DetailLoader implements DetailCallback
{
	private WeShopDetailPageView page;
	private DetailData data;
	
	public DetailLoader(WeShopDetailPageView page, DetailData data)
	{
		this.page = page;
		this.data = data;
	}

	@Override
	public final void onReady()
	{
		// Pictures load only when the page has a picture layout and the config enables them.
		if (WeShopDetailPageView.getPicLayout(page) != null && data.config.showPictures)
		{
			WeShopDetailPageView.setPicLoadTask(page, new DetailPicLoadTask(WeShopDetailPageView.getActivity(page), WeShopDetailPageView.getPicLayout(page), null, data.itemId));
			// From Honeycomb on, the task runs on the shared thread pool, beside other tasks
			// rather than queuing on the serial executor.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getPicLoadTask(page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getPicLoadTask(page).execute();
		}
		// The login check is skipped while the application-wide flag is set.
		if (!MyApplication.skipDetailLoginCheck)
		{
			WeShopDetailPageView.setLoginCheckTask(page, new WeShopDetailLoginCheckTask(WeShopDetailPageView.getActivity(page)));
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getLoginCheckTask(page).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getLoginCheckTask(page).execute();
		}
	}
}
