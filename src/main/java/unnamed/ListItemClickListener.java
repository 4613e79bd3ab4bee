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
	private ApiResult result;
	private CharSequence items[];
	private CListGridView gridView;

	public ListItemClickListener(CListGridView gridView, ApiResult result,
			Context context, CharSequence items[]) {
		this.gridView = gridView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Positions 0 to size-1 map directly onto result.actions. Position size is the extra row only
		// while result.complete is false, and anything else launches nothing.
		if (which < result.actions.size()) {
			ActionLauncher.launch(context, result.actions.get(which), null);
		} else if (which == result.actions.size() && !result.complete) {
			// the entry after the last item loads the next page
			(new Thread(CListGridView.getLoadTask(gridView))).start();
		}
	}
}
