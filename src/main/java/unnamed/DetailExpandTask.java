/*
 * Moves the detail panel in fixed steps. The worker thread publishes triples of total, step and
 * step index, with short sleeps between them, and onProgressUpdate turns each triple into one
 * scroll on the UI thread. The animating flag stays on from onPreExecute to onPostExecute.
 * onPostExecute then flips the collapsed flag, hiding the panel first when it had been expanded.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class DetailExpandTask extends AsyncTask<Integer, Integer, Void> {

	private WeShopDetailPageView page;
	
	DetailExpandTask(WeShopDetailPageView page)
	{
		this.page = page;
	}
	
	@Override
	protected final Void doInBackground(Integer... params)
	{
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		return animateScroll(params);
	}
	
	@Override
	protected final void onProgressUpdate(Integer... params)
	{
		// distance is how far the steps so far reach, and delta is what remains. Each step is a
		// full step until the last, which moves only the remainder. For example, total 100, step
		// 15, index 7: distance 105, delta -5, so the scroll is 10, and six steps of 15 plus 10
		// give exactly 100.
		int distance = Math.abs(params[1]) * params[2];
		int delta = params[0] - distance;
		delta = params[1] < 0
				? (delta > 0 ? params[1] : -(Math.abs(params[1]) - Math.abs(delta)))
				: (delta > 0 ? params[1] : (Math.abs(params[1]) - Math.abs(delta)));
		WeShopDetailPageView.scrollDetailBy(page, delta);
	}
	
	@Override
	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(page, true);
		super.onPreExecute();
	}
	
	@Override
	protected final void onPostExecute(Void result)
	{
		// Hidden only when the panel was expanded before this run, that is, after a collapse.
		if (!WeShopDetailPageView.isDetailCollapsed(page))
			WeShopDetailPageView.getDetailPanel(page).setVisibility(View.INVISIBLE);
		WeShopDetailPageView.setDetailCollapsed(page, !WeShopDetailPageView.isDetailCollapsed(page));
		
		WeShopDetailPageView.setAnimating(page, false);
		super.onPostExecute(result);
	}
	
	private Void animateScroll(Integer... params)
	{
		if (params.length == 2)
		{
			// The step count rounds up. For example, 100 / 15 is 6 with remainder 10, which gives
			// 7 steps.
			int duration = params[0] / Math.abs(params[1]);
			if (params[0] % Math.abs(params[1]) != 0)
				duration++;
			for (int i = 0; i < duration; i++)
			{
				publishProgress(params[0], params[1], i + 1);
				try
				{
					Thread.sleep(2);
				}
				catch (InterruptedException ex)
				{
					// An interrupt is only logged, and the loop carries on.
					ex.printStackTrace();
				}
			}
			
			// When expanding, overshoot by a tenth of the distance and spring back
			if (params[1] > 0)
			{
				// Only expanding gets the bounce. The bounce is a tenth of the total and its step
				// a quarter of the step, for example 100 and 15 giving 10 and 3, so 4 steps scroll
				// -10 and then 4 steps scroll +10, for a net of zero.
				int baseBounce = params[0] * 10 / 100;
				duration = baseBounce / Math.abs(params[1] / 4);
				if (baseBounce % Math.abs(params[1] / 4) != 0)
					duration++;
				for (int i = 0; i < duration; i++)
				{
					publishProgress(baseBounce, -params[1] / 4, i + 1);
					try
					{
						Thread.sleep(20);
					}
					catch (InterruptedException ex)
					{
						ex.printStackTrace();
					}
				}
				for (int i = 0; i < duration; i++)
				{
					publishProgress(baseBounce, params[1] / 4, i + 1);
					try
					{
						Thread.sleep(10);
					}
					catch (InterruptedException ex)
					{
						ex.printStackTrace();
					}
				}
			}
		}
		
		// With any argument count other than two, nothing is published.
		return null;
	}

}
