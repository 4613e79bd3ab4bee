/*
 * On submit, hides the keyboard and refuses with a rate_first toast until a rating exists.
 * Otherwise it joins the uploaded picture IDs and starts SubmitRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

public final class EvaluationSubmitClickListener implements android.view.View.OnClickListener
{
	final WeShopEvaluationView view;
	/**
	 * Passed on to SubmitRunnable, whose useCommentApi flag picks the submit path.
	 */
	final ActionItem item;
	
	public EvaluationSubmitClickListener(WeShopEvaluationView view, ActionItem item)
	{
		this.view = view;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v)
	{
		WeShopEvaluationView.getInputManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getCommentInput(view).getWindowToken(), 0);
		
		if (!WeShopEvaluationView.isRated(view))
		{
			Toast.makeText(WeShopEvaluationView.getActivity(view), R.string.rate_first, Toast.LENGTH_SHORT).show();
		}
		else
		{
			String picIds = "";
			for (int i=0; i<WeShopEvaluationView.getUploadedPics(view).size(); i++)
			{
				// Each upload adds the id of its first picture plus a comma, so two uploads give
				// "a,b," with a trailing comma, and no uploads leave the string empty.
				picIds = picIds + WeShopEvaluationView.getUploadedPics(view).get(i).pictures.get(0).id + ",";
			}
			new Thread(new SubmitRunnable(this, picIds)).start();
		}
	}
}
