/*
 * Each step fetches the activity again from the view of the submit task's listener. The toast is
 * shown first, since a toast stays up after its activity finishes.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

/**
 * After API success, shows a toast, sets result code 222 and closes the activity.
 */
final class EvaluationCommentDoneRunnable implements Runnable
{
	private SubmitRunnable task;
	
	EvaluationCommentDoneRunnable(SubmitRunnable task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), R.string.evaluation_done, Toast.LENGTH_SHORT).show();
		
		// The result must be set before finish so that the caller receives 222.
		WeShopEvaluationView.getActivity(task.listener.view).setResult(222);
		WeShopEvaluationView.getActivity(task.listener.view).finish();
	}
}
