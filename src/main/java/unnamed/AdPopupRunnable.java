/*
 * Runs the startup popup ad sequence: it decides whether the ad is due, waits for it to load,
 * schedules its timed hide, then waits for it to close before loading the page. View work is
 * posted to phoneGap.handler while this runnable blocks on the two latches, so it must not run on
 * the thread that executes those posts.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client1821936.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdPopupRunnable implements Runnable {
	
	final PhoneGap phoneGap;
	
	public AdPopupRunnable(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}
	
	@Override
	public final void run() {
		final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final Date now = new Date();
		// Rebuilds the prefs wrapper over the "login" shared preferences, where the last popup
		// time is read and written.
		PhoneGap.setPrefs(this.phoneGap, new PrefsStore(phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE)));
		try {
			// The popup is shown again only after the configured number of minutes has passed
			if (phoneGap.adConfig != null) {
				Date nextPopup = formatter.parse(PhoneGap.getPrefs(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// Example: a time stored 10 minutes ago with intervalMinutes 30 puts the next
				// popup 20 minutes ahead, so the popup is skipped; with no stored value the
				// default lies long past and the ad shows.
				nextPopup.setTime(nextPopup.getTime() + phoneGap.adConfig.intervalMinutes * 1000 * 60);
				if (nextPopup.before(now)) {
					phoneGap.handler.post(new AdShowRunnable(this));
				} else
					PhoneGap.getAdLoadedLatch().countDown();
			} else
				PhoneGap.getAdLoadedLatch().countDown();
			PhoneGap.getAdLoadedLatch().await();
			if (PhoneGap.isAdShown(phoneGap)) {
				phoneGap.handler.post(new AdHideDelayRunnable(this));
				// The timestamp is saved only when the ad actually appeared.
				PhoneGap.getPrefs(phoneGap).putString("LastAdvPopupDate", formatter.format(now));
			} else {
				// No ad was shown, so the closed latch is released here for the await below.
				PhoneGap.getAdClosedLatch().countDown();
			}
			phoneGap.handler.post(new AdInitContentRunnable(this));
			// Wait until the ad has been closed before loading the page
			PhoneGap.getAdClosedLatch().await();
			phoneGap.handler.post(new AdUrlRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
