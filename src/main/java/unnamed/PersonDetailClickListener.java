package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client1821936.view.PersonDetailPageView;

public final class PersonDetailClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView pageView;
	private ApiResult result;
	private Context context;
	private CharSequence[] items;

	public PersonDetailClickListener(PersonDetailPageView pageView, ApiResult result, Context context,
			CharSequence[] items) {
		this.pageView = pageView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the item count launch that item. The index equal to the count is the entry
		// after them, which starts a load while it is not complete.
		if (which < result.actions.size()) {
			ActionLauncher.launch(context, result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.complete) {
			// Loads on a new thread, off the UI thread.
			new Thread(PersonDetailPageView.getLoadRunnable(pageView)).start();
		}
	}
}
