package unnamed;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts the picture and info loads for a detail page once its data is ready.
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
			// From Honeycomb on, each task gets its own new pool, so it runs beside other tasks
			// rather than queuing on the shared serial executor.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getPicLoadTask(page).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
			else
				WeShopDetailPageView.getPicLoadTask(page).execute();
		}
		// The info load is skipped while the application-wide flag is set.
		if (!MyApplication.skipDetailInfo)
		{
			WeShopDetailPageView.setInfoLoadTask(page, new DetailInfoLoadTask(WeShopDetailPageView.getActivity(page)));
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getInfoLoadTask(page).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()));
			else
				WeShopDetailPageView.getInfoLoadTask(page).execute();
		}
	}
}
