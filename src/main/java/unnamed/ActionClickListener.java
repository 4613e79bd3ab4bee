package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListGridView;

/**
 * Loads the grid on the tapped column, then closes the action menu.
 */
final class ActionClickListener implements View.OnClickListener {
	private ActionItem item;
	private ActionListAdapter adapter;

	ActionClickListener(ActionListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.selectColumn(adapter.gridView, item);
		CListGridView.closeActionMenu(adapter.gridView);
	}
}
