/*
 * View click handler that starts LocalSettingsActivity, using the activity held by its
 * SettingsItemListener owner as the context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.LocalSettingsActivity;

/**
 * 设置点击监听器
 */
final class OpenSettingsClickListener implements View.OnClickListener {

	private SettingsItemListener owner;

	OpenSettingsClickListener(SettingsItemListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.startActivity(new Intent(owner.activity, LocalSettingsActivity.class));
	}

}
