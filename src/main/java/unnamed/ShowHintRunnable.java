/*
 * Posted to the evaluation view's UI handler when no cover info exists. It shows the no_albums
 * alert, reaching the view through the posting listener.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

final class ShowHintRunnable implements Runnable
{
	private EvaluationPicClickListener owner;
	
	ShowHintRunnable(EvaluationPicClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		WeShopEvaluationView.showAlert(owner.view, WeShopEvaluationView.getActivity(owner.view), WeShopEvaluationView.getActivity(owner.view).getString(R.string.no_albums));
	}
}
