package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client1821936.LocalSettingsActivity;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object value) {
		this.preference.setSummary((Boolean) value ? activity
				.getString(2131165338) : activity
				.getString(2131165339));
		SharedPreferences sp = activity.getSharedPreferences("cn.zhui.client1821936_preferences", 0);
		sp.edit().putBoolean("vibrate", (Boolean) value).commit();
		return true;
	}
}
