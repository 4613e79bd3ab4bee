package unnamed;

import android.content.Intent;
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
		SharedPreferences sp = activity.getSharedPreferences("cn.zhui.client1821936_preferences", 0);
		SharedPreferences.Editor e = sp.edit();
		if ((Boolean) value) {
			if (activity.getString(R.string.DataUpdateMode).equals("http")) activity.startService(new Intent(
					activity, CheckNewService.class));
			if (activity.getString(R.string.DataUpdateMode).equals("socket")) activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity
					.getString(R.string.summary_on));

			e.putBoolean("bgnotification", true);
			e.commit();
		} else {
			if (activity.getString(R.string.DataUpdateMode).equals("http")) activity.stopService(new Intent(
					activity, CheckNewService.class));
			if (activity.getString(R.string.DataUpdateMode).equals("socket")) activity.stopService(new Intent(
					activity, TuisongService.class));
			this.preference.setSummary(activity
					.getString(R.string.summary_off));
			e.putBoolean("bgnotification", false);
			e.commit();
		}
		return true;
	}
}
