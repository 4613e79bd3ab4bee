/*
 * Handles the answer from the picture picker for the evaluation view, but only for request code
 * 60234 with result code 50000. The returned list replaces the view's selected pictures. If the
 * list then holds more than one entry, the add-picture placeholder gives way to the grid, a new
 * EvalPicAdapter wraps the list, the content layout moves below the grid, and uploads start.
 * Otherwise the placeholder is shown again.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class ActivityResultHandler implements ActivityResultListener
{
	private WeShopEvaluationView view;
	
	public ActivityResultHandler(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 60234 is the request code that EvaluationPicClickListener passes to
		// startActivityForResult, so this pairs the picker's launch with its result.
		if (requestCode == 60234 && resultCode == 50000)
		{
			ArrayList<Parcelable> pics = data.getParcelableArrayListExtra("SelectedPics");
			// A missing extra leaves the previous selection in place, and the size check below
			// then runs on that old list.
			if (pics != null)
			{
				WeShopEvaluationView.setSelectedPics(view, pics);
			}
			// A list of exactly one entry takes the placeholder branch, the same as an empty one.
			if (WeShopEvaluationView.getSelectedPics(view).size() > 1)
			{
				WeShopEvaluationView.getAddPicView(view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPicAdapter(view, new EvalPicAdapter(view, WeShopEvaluationView.getSelectedPics(view)));
				WeShopEvaluationView.getPicGrid(view).setAdapter(WeShopEvaluationView.getPicAdapter(view));
				// The rule is added to the layout's existing params, and those params are set back
				// so the layout takes the change.
				RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(view).getLayoutParams();
				lps.addRule(RelativeLayout.BELOW, R.id.product_comment_pic_gv);
				WeShopEvaluationView.getContentLayout(view).setLayoutParams(lps);
				// Upload every picture not yet finished; the last grid cell is skipped
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(view).getCount() - 1; i++)
				{
					// Entries with status 100 get no task. Every other index gets its own
					// PicUploadTask, built with the view and that index.
					if (WeShopEvaluationView.getPicAdapter(view).getPic(i).status == 100)
					{
						continue;
					}
					PicUploadTask task = new PicUploadTask(view, i);
					// Uploads run in parallel on the shared thread pool.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					else
						task.execute();
				}
			}
			else
			{
				WeShopEvaluationView.getAddPicView(view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(view).setVisibility(View.GONE);
			}
		}
	}
}
