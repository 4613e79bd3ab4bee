/*
 * Handles a tap on the popup ad image by running the ad's first action, then closing the ad and
 * letting the waiting popup sequence continue.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.PhoneGap;

final class AdClickListener implements android.view.View.OnClickListener {

	private AdImageLoadTask task;

	AdClickListener(AdImageLoadTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		// With an empty action list the tap is ignored and the ad stays up.
		if (task.actions.size() > 0) {
			ActionLauncher.launch(task.phoneGap, task.actions.get(0), null);
			// Cancels the pending timed hide so it cannot run later on an ad already closed.
			task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdRunnable(task.phoneGap));
			task.phoneGap.adLayout.setVisibility(View.GONE);
			PhoneGap.getAdClosedLatch().countDown();
		}
	}

}
