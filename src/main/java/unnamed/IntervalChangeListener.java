/*
 * Reacts to a change of the reminder interval. It shows the matching name as the summary and saves
 * the raw value under "interval" in private preferences. When updates come over http, it restarts
 * the check service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client1821936.CheckNewService;
import cn.zhui.client1821936.LocalSettingsActivity;
import cn.zhui.client1821936.R;

/**
 * 提醒频率切换监听类
 */
public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {

	// 目标ListPreference控件
	private ListPreference preference;

	// 目标Activity
	private LocalSettingsActivity activity;

	public IntervalChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	/**
	 * 提醒频率切换事件
	 */
	@Override
	public final boolean onPreferenceChange(Preference p, Object newValue) {
		int index = 0;
		// Matches newValue against the first three values. For example, a value equal to
		// intervalValues[1] stops at index 1 and shows intervalNames[1].
		while (index < 3 && !activity.intervalValues[index].equals(newValue)) {
			index++;
		}
		preference.setSummary(activity.intervalNames[index]);
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.zhui.client1821936_preferences", Context.MODE_PRIVATE)
				.edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the value is stored before the service is restarted.
		editor.commit();

		// Stopping and then starting the service makes it start over after the new interval is
		// saved.
		if (activity.getString(R.string.DataUpdateMode).equals("http")) {
			this.activity.stopService(new Intent(this.activity,
					CheckNewService.class));
			this.activity.startService(new Intent(this.activity,
					CheckNewService.class));
		}
		return true;
	}
}
