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
	private ActionGroup group;
	private CharSequence items[];
	private CListGridView gridView;

	public ListItemClickListener(CListGridView gridView2, ActionGroup group2,
			Context ctx, CharSequence items2[]) {
		gridView = gridView2;
		group = group2;
		context = ctx;
		items = items2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positions 0 to size-1 map directly onto group.items. Position size is the extra row only
		// while group.end is false, and anything else launches nothing.
		if (which < group.items.size()) {
			ActionLauncher.launch(context, (ActionItem) group.items.get(which), null);
		} else if (which == group.items.size() && !group.end) {
			// the entry after the last item loads the next page
			(new Thread(CListGridView.getLoadTask(gridView))).start();
		} else {
			CharSequence[] choices = items;
		}
	}
}
