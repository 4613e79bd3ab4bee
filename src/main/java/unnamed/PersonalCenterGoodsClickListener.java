/*
 * Holds one GoodsItem and the PairAdapter whose activity and view it uses. The refresh flag is set
 * after the launch call returns, whatever the action did.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * 个人中心,列表项目点击时监听器
 *
 */
final class PersonalCenterGoodsClickListener implements View.OnClickListener {
	private GoodsItem item;
	private PairAdapter adapter;
	PersonalCenterGoodsClickListener(PairAdapter adapter, GoodsItem item) {
		this.adapter = adapter;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		// Launches the item's action, then flags the personal center view as needing a refresh.
		ActionLauncher.launch(adapter.activity, item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(adapter.view, true);
	}

}
