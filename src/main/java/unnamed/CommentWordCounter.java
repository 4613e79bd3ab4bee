/*
 * Refreshes the evaluation view's remaining-characters label after every edit of the comment. Only
 * afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

public final class CommentWordCounter implements TextWatcher
{
	private WeShopEvaluationView view;
	
	public CommentWordCounter(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void beforeTextChanged (CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged (CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public final void afterTextChanged (Editable s)
	{
		// The limit is 140, and nothing clamps the result. For example, 150 typed characters give
		// -10.
		int left = 140 - s.length();
		// Every "#" in words_left is replaced by the count, so 12 typed characters put 128 into
		// the text.
		WeShopEvaluationView.getLengthText(view).setText(WeShopEvaluationView.getActivity(view).getString(R.string.words_left).replace("#", String.valueOf(left)));
	}
}
