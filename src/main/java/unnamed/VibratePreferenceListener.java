/*
 * Handles toggling the vibrate checkbox preference: it sets the summary to the on or off string
 * and saves the new Boolean under the key vibrate.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client1821936.LocalSettingsActivity;
import cn.zhui.client1821936.R;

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
				.getString(R.string.summary_on) : activity
				.getString(R.string.summary_off));
		// The flag is written straight to the shared preferences file with commit, which saves
		// synchronously before true is returned.
		activity.getSharedPreferences("cn.zhui.client1821936_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) value).commit();
		return true;
	}
}
