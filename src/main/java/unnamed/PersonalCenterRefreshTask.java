/*
 * Wraps the personal center refresh as a Runnable, so the refresh runs on whichever thread
 * executes it.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
	/** 个人中心页面视图 **/
	private WeShopPersonalCenterView view;

	/**
	 * 构造
	 * 
	 * @param view 个人中心页面视图
	 */
	public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.refresh(this.view);
	}
}
