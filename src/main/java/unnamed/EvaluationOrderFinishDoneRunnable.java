/*
 * Shows a toast for a finished order submit, then hands 60235 to the caller and closes the screen.
 * The activity is read from the listener view of the submit task each time.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

/**
 * After the URL submit succeeds, sets result code 60235, unlike the 222 of the API path.
 */
final class EvaluationOrderFinishDoneRunnable implements Runnable
{
	private SubmitRunnable task;
	
	EvaluationOrderFinishDoneRunnable(SubmitRunnable task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), R.string.evaluation_done, Toast.LENGTH_SHORT).show();
		
		// Set before finish, because a result set after the activity ends never reaches the
		// caller.
		WeShopEvaluationView.getActivity(task.listener.view).setResult(60235);
		WeShopEvaluationView.getActivity(task.listener.view).finish();
	}
}
