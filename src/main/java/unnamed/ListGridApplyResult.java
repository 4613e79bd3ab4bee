/*
 * Runs on the grid's handler after a load whose result is not successful, and passes that result
 * to the grid's showResult along with the grid's activity. ListGridLoader posts it with the
 * result's own message as text.
 */
package unnamed;

import cn.zhui.client1821936.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class ListGridApplyResult implements Runnable {
	private ApiResult result;
	private String text;
	private ListGridLoader loader;

	ListGridApplyResult(ListGridLoader loader, ApiResult result, String text) {
		this.loader = loader;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		loader.gridView.showResult(CListGridView.getActivity(loader.gridView),
				result);

		ArrayList<Map<String, String>> itemList = new ArrayList<Map<String, String>>();
		Map<String, String> item = new HashMap<String, String>();
		item.put("text", text);
		itemList.add(item);

	}
}
