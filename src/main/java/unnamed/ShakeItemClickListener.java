/*
 * Launches the first action of the shake view's current section when the item is tapped; the
 * holder only provides the shake view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CShakeView;

final class ShakeItemClickListener implements View.OnClickListener {
	private ShakeHolder holder;

	ShakeItemClickListener(ShakeHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(
				CShakeView.getActivity(holder.shakeView),
				CShakeView.getSection(holder.shakeView).actions.get(0), null);
	}
}
