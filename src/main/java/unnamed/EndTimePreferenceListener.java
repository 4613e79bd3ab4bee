/*
 * Handles changes to the end-time list preference. It shows the chosen value followed by the
 * time_suffix string as the summary, and saves the raw value under the key endtime in the shared
 * preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client1821936.LocalSettingsActivity;
import cn.zhui.client1821936.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object value) {
		// For a ListPreference the new value is the selected entry value as a String, so the cast
		// holds; the summary is that value with the suffix appended.
		this.preference.setSummary((String)value + activity.getString(R.string.time_suffix));
		SharedPreferences preferences = activity.getSharedPreferences("cn.zhui.client1821936_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("endtime", (String)value);
		editor.commit();
		// Returning true accepts the change, so the preference also records it.
		return true;
	}
}
