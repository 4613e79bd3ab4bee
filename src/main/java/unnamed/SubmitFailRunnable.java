package unnamed;

import cn.zhui.client1821936.view.WeShopEvaluationView;

/**
 * Shows the status group's message after a failed order-finish request.
 */
final class SubmitFailRunnable implements Runnable
{
	private SubmitRunnable task;
	private ApiResult group;
	
	SubmitFailRunnable(SubmitRunnable task, ApiResult group)
	{
		this.task = task;
		this.group = group;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showAlert(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), group.message);
	}
}
