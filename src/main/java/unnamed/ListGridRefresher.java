/*
 * Applies the grid's stored response. After a reset it first clears the old sections and entries,
 * then applies paging and appends the list the response carries: sections if there are any,
 * otherwise image entries. Page one installs a new adapter of the matching kind; later pages point
 * the attached adapter at the grown list and notify it. It ends by clearing the loading flag,
 * passing the response to the activity and dismissing the loading dialog.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGridView;

public final class ListGridRefresher implements Runnable {
	private CListGridView gridView;

	public ListGridRefresher(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void run() {
		// The reset flag set by GridEntryClickListener makes the new page replace the shown data
		// instead of extending it.
		if (CListGridView.isReset(gridView)) {
			CListGridView.getSections(gridView).clear();
			CListGridView.getEntries(gridView).clear();
		}
		CListGridView.applyPagination(gridView, CListGridView.getResponse(gridView).pageInfo);

		if (CListGridView.getResponse(gridView).sections.size() > 0) {
			for (ActionSection section : CListGridView.getResponse(gridView).sections) {
				CListGridView.getSections(gridView)
						.add(section);
			}

			// later pages reuse the adapter that is already attached
			if (CListGridView.getPage(gridView) > 1) {
				try {
					((GridItemAdapter) CListGridView.getGridView(gridView).getAdapter()).items = CListGridView
							.getSections(gridView);
					((GridItemAdapter) CListGridView.getGridView(gridView).getAdapter())
							.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListGridView.getGridView(gridView).setAdapter(
						new GridItemAdapter(gridView, CListGridView.getActivity(
								gridView)));
			}
		} else if (CListGridView.getResponse(gridView).imageEntries.size() > 0) {
			for (ImageEntry entry : CListGridView.getResponse(gridView).imageEntries) {
				CListGridView.getEntries(gridView).add(entry);
			}

			if (CListGridView.getPage(gridView) > 1) {
				try {
					((GridEntryAdapter) CListGridView.getGridView(gridView).getAdapter()).entries = CListGridView
							.getEntries(gridView);
					((GridEntryAdapter) CListGridView.getGridView(gridView).getAdapter())
							.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				CListGridView.getGridView(gridView).setAdapter(
						new GridEntryAdapter(gridView, CListGridView
								.getActivity(gridView)));
			}
		}
		
		CListGridView.setLoading(gridView, false);
		
		CListGridView.getActivity(gridView).applyPageData(CListGridView.getResponse(gridView));
		CListGridView.getLoadingDialog(gridView).dismiss();
	}
}
