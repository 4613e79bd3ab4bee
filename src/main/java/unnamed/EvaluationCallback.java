/*
 * Once the evaluation view's data is ready, calls restoreState with that view's current
 * selected-picture list.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopEvaluationView;

public final class EvaluationCallback implements DetailCallback
{
	private WeShopEvaluationView page;
	
	public EvaluationCallback(WeShopEvaluationView page)
	{
		this.page = page;
	}
	
	@Override
	public final void onReady()
	{
		WeShopEvaluationView.restoreState(page, WeShopEvaluationView.getSelectedPics(page));
	}
}
