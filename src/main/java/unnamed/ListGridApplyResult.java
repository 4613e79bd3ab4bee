package unnamed;

import cn.zhui.client1821936.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Posted to the grid's handler to show a response group that reported failure.
 */
final class ListGridApplyResult implements Runnable {
	private ApiResult result;
	private String text;
	private ListGridLoader loader;

	ListGridApplyResult(ListGridLoader loader2, ApiResult result2, String text2) {
		loader = loader2;
		result = result2;
		text = text2;
	}

	@Override
	public final void run() {
		// The grid's activity is used as context.
		loader.gridView.showResult(CListGridView.getActivity(loader.gridView),
				result);

		ArrayList<Map<String, String>> itemList = new ArrayList<Map<String, String>>();
		Map<String, String> item = new HashMap<String, String>();
		item.put("text", text);
		itemList.add(item);

	}
}
