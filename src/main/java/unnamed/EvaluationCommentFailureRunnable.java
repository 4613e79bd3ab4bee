/*
 * Passes a failed submit result to the evaluation view, which alerts with the status message;
 * nothing is retried or closed.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopEvaluationView;

/**
 * Shows the API status message in an alert on the UI thread.
 */
final class EvaluationCommentFailureRunnable implements Runnable
{
	private SubmitRunnable task;
	private SubmitResult result;
	
	EvaluationCommentFailureRunnable(SubmitRunnable task, SubmitResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showAlert(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.status.message);
	}
}
