/*
 * Runs on the UI handler after submitting throws, and shows the exception's message in an alert.
 * getMessage may return null.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopEvaluationView;

final class SubmitExceptionRunnable implements Runnable
{
	private SubmitRunnable task;
	private Exception e;
	
	SubmitExceptionRunnable(SubmitRunnable task, Exception e)
	{
		this.task = task;
		this.e = e;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showAlert(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), e.getMessage());
	}
}
