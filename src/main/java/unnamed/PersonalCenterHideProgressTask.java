/*
 * Hides the personal center page's progress view with GONE, which also frees the space it took in
 * the layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

public final class PersonalCenterHideProgressTask implements Runnable {
	private WeShopPersonalCenterView view;

	public PersonalCenterHideProgressTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressView(this.view).setVisibility(View.GONE);
	}
}
