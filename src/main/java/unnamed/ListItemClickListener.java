package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGridView;

/**
 * Handles a list dialog whose rows are the group's items, optionally followed by one more row.
 */
public final class ListItemClickListener implements
		android.content.DialogInterface.OnClickListener {
	private Context context;
	private ApiResult group;
	private CharSequence items[];
	private CListGridView gridView;

	public ListItemClickListener(CListGridView gridView2, ApiResult group2,
			Context ctx, CharSequence items2[]) {
		gridView = gridView2;
		group = group2;
		context = ctx;
		items = items2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positions 0 to size-1 map directly onto group.actions. Position size is the extra row only
		// while group.complete is false, and anything else launches nothing.
		if (which < group.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) group.actions.get(which), null);
		} else if (which == group.actions.size() && !group.complete) {
			// the entry after the last item loads the next page
			(new Thread(CListGridView.getLoadTask(gridView))).start();
		} else {
			CharSequence[] choices = items;
		}
	}
}
