package unnamed;

import android.content.SharedPreferences;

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
		final Date date1 = new java.util.Date();
		SharedPreferences preferences = phoneGap.getSharedPreferences("login", 0);
		PrefsStore store = new PrefsStore(preferences);
		PhoneGap.setPrefs(this.phoneGap, store);
		try {
			// The popup is shown again only after the configured number of minutes has passed
			if (phoneGap.adConfig != null) {
				Date date2 = formatter.parse(PhoneGap.getPrefs(phoneGap).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				date2.setTime(date2.getTime() + phoneGap.adConfig.intervalMinutes * 1000 * 60);
				if (date2.before(date1)) {
					phoneGap.handler.post(new AdShowRunnable(this));
				} else
					PhoneGap.getAdLoadedLatch().countDown();
			} else
				PhoneGap.getAdLoadedLatch().countDown();
			PhoneGap.getAdLoadedLatch().await();
			if (PhoneGap.isAdShown(phoneGap)) {
				phoneGap.handler.post(new AdHideDelayRunnable(this));
				PhoneGap.getPrefs(phoneGap).putString("LastAdvPopupDate", formatter.format(date1));
			} else {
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
