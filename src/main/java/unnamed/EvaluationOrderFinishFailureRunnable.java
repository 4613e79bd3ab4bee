/*
 * Failure step of the order-finish path. It receives the ApiResult itself, so its message is read
 * directly rather than from a wrapping result.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopEvaluationView;

/**
 * Shows the status message after a failed order-finish request.
 */
final class EvaluationOrderFinishFailureRunnable implements Runnable
{
	private SubmitRunnable task;
	private ApiResult result;
	
	EvaluationOrderFinishFailureRunnable(SubmitRunnable task, ApiResult result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showAlert(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.message);
	}
}
