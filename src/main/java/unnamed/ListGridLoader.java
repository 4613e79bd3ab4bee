/*
 * Fetches one page of the grid's list on a background thread, using the grid's item, current page
 * and sort parameter, and stores the response on the grid. The loading flag is set for the fetch
 * and cleared on both the normal and the exception path. A successful result goes to
 * onLoadComplete. An unsuccessful one is posted to the handler as ListGridApplyResult; an
 * exception dismisses the loading dialog and posts ListGridErrorDialog.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGridView;

public final class ListGridLoader implements Runnable {
	final CListGridView gridView;

	public ListGridLoader(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(gridView, true);
		
		try {
			CListGridView.setResponse(gridView, ApiClient.fetchList(
					CListGridView.getActivity(gridView),
					CListGridView.getItem(gridView),
					"",
					CListGridView.getPage(gridView), 0,
					CListGridView.getSortParam(gridView)));

			CListGridView.setLoading(gridView, false);
			
			if (CListGridView.getResponse(gridView).result.success) {
				CListGridView.onLoadComplete(gridView);
			} else {
				CListGridView.getHandler(gridView).post(new ListGridApplyResult(
						ListGridLoader.this,
						CListGridView.getResponse(gridView).result,
						CListGridView.getResponse(gridView).result.message));
			}
		} catch (Exception ex) {
			CListGridView.getLoadingDialog(gridView).dismiss();
			CListGridView.setLoading(gridView, false);
			CListGridView.getHandler(gridView).post(
					new ListGridErrorDialog(ListGridLoader.this, ex));

		}
	}
}
