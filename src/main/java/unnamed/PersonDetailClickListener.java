package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client1821936.view.PersonDetailPageView;

public final class PersonDetailClickListener implements DialogInterface.OnClickListener {
	private PersonDetailPageView pageView;
	private ApiResult detailData;
	private Context context;
	private CharSequence[] items;

	public PersonDetailClickListener(PersonDetailPageView personDetailPageView, ApiResult detailData, Context context,
			CharSequence[] items) {
		this.pageView = personDetailPageView;
		this.detailData = detailData;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below the item count launch that item. The index equal to the count is the entry
		// after them, which starts a load while it is not complete.
		if (which < detailData.actions.size()) {
			Object item = detailData.actions.get(which);
			ActionLauncher.launch(context, (ActionItem) item, null);
		} else if (which == detailData.actions.size() && !detailData.complete) {
			// Loads on a new thread, off the UI thread.
			Thread thread = new Thread(PersonDetailPageView.getLoadRunnable(pageView));
			thread.start();
		} else {
			CharSequence[] menuItems = items;
		}
	}
}
