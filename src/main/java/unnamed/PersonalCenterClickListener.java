package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * 个人中心,列表项目点击时监听器
 *
 */
final class PersonalCenterClickListener implements View.OnClickListener {
	private GoodsItem item;
	private PairAdapter holder;
	PersonalCenterClickListener(PairAdapter holder, GoodsItem item) {
		this.holder = holder;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		// Launches the item's action, then flags the personal center view as needing a refresh.
		ActionLauncher.launch(holder.activity, item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(holder.view, true);
	}

}
