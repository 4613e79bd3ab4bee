/*
 * Opens the picture picker when at least one cover info exists. It starts BaseActivity for result
 * with code 60234, an ActionItem of type 200007, the first cover info and the current selection,
 * and ActivityResultHandler handles the reply. With no cover info it posts ShowHintRunnable
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopEvaluationView;


public final class EvaluationPicClickListener implements android.view.View.OnClickListener
{
	/**
	 * Package-private so that ShowHintRunnable can reach the view.
	 */
	final WeShopEvaluationView view;
	
	public EvaluationPicClickListener(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeShopEvaluationView.getCoverInfos(view).size() > 0)
		{
			Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
			ActionItem action = new ActionItem();
			action.actionType = 200007;
			intent.putExtra("CoverInfo", WeShopEvaluationView.getCoverInfos(view).get(0));
			intent.putExtra("ActionItem", action);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(view));
			WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
		}
		else
			WeShopEvaluationView.getUiHandler(view).post(new ShowHintRunnable(this));
	}
}
