/*
 * Starts loading the next page when the list is scrolled to its end. The end test needs more items
 * than fit on screen and the last item in view; for example, first 10, visible 5 and total 15
 * passes. Storing firstVisibleItem as the last index keeps repeated callbacks at the same position
 * from starting a second load. A load starts only while the current page is below the page count
 * and no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListView;

public final class ListScrollListener implements ScrollListener {
	private CListView listView;

	public ListScrollListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// load the next page once the end of the list is reached
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListView.getLastIndex(listView)) {
			CListView.setLastIndex(listView, firstVisibleItem);

			if (CListView.getCurrentPage(listView) < CListView.getPageCount(listView) &&
					!CListView.isLoading(listView)) {
				CListView.setLoading(listView, false);
				CListView.showLoadingFooter(listView);
				CListView.getFooter(listView).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(listView)).start();
			}
		}
	}
}
