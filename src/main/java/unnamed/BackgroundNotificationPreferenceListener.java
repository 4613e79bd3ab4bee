/*
 * Reacts to toggling a checkbox preference by starting or stopping a background service, updating
 * the checkbox summary and saving the choice under the key bgnotification. The DataUpdateMode
 * string resource picks the service: "http" selects CheckNewService and "socket" selects
 * TuisongService. Any other value changes no service, but the summary and the stored flag are
 * still updated.
 */
package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client1821936.CheckNewService;
import cn.zhui.client1821936.LocalSettingsActivity;
import cn.zhui.client1821936.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public BackgroundNotificationPreferenceListener(
			LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object value) {
		SharedPreferences preferences = activity.getSharedPreferences("cn.zhui.client1821936_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// For a checkbox preference the new value is a Boolean, and true means the box was just
		// checked.
		if ((Boolean) value) {
			if (activity.getString(R.string.DataUpdateMode).equals("http")) activity.startService(new Intent(
					activity, CheckNewService.class));
			if (activity.getString(R.string.DataUpdateMode).equals("socket")) activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity
					.getString(R.string.summary_on));

			// The flag is saved by hand in the shared preferences file, so code that reads
			// bgnotification sees the new state right after commit.
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (activity.getString(R.string.DataUpdateMode).equals("http")) activity.stopService(new Intent(
					activity, CheckNewService.class));
			if (activity.getString(R.string.DataUpdateMode).equals("socket")) activity.stopService(new Intent(
					activity, TuisongService.class));
			this.preference.setSummary(activity
					.getString(R.string.summary_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true accepts the change, so the preference framework also records the new
		// checked state.
		return true;
	}
}
