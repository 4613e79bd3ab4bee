/*
 * Reloads the grid from page one, filtered by the tapped entry's id. The reset flag makes
 * ListGridRefresher clear the old sections and entries, and the load task runs on a new thread
 * while the grid's loading dialog shows.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListGridView;

final class GridEntryClickListener implements View.OnClickListener {
	private ImageEntry entry;
	private GridEntryAdapter adapter;

	GridEntryClickListener(GridEntryAdapter adapter, ImageEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		// restart from the first page filtered by the tapped entry
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getItem(adapter.gridView).filterId = entry.id;
		CListGridView.setReset(adapter.gridView, true);

		CListGridView.getLoadingDialog(adapter.gridView).show();
		(new Thread(CListGridView.getLoadTask(adapter.gridView))).start();
	}
}
