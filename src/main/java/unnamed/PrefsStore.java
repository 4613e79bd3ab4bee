/*
 * Wraps one SharedPreferences: getString falls back to the given default for a missing key, and
 * putString uses commit(), which writes synchronously and blocks the calling thread.
 */
package unnamed;

import android.content.SharedPreferences;

/** Reads and writes settings, each write saved at once. */
public final class PrefsStore {
    private SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
