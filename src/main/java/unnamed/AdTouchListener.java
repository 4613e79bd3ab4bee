/*
 * Closes the popup ad on any touch of its layout: it cancels the timed hide, hides the layout and
 * counts down the ad-closed latch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.PhoneGap;

final class AdTouchListener implements android.view.View.OnTouchListener {
	
	private AdShowRunnable parent;

	AdTouchListener(AdShowRunnable parent) {
		this.parent = parent;
	}
	
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		parent.parent.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdRunnable(parent.parent.phoneGap));
		parent.parent.phoneGap.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdClosedLatch().countDown();
		// Returning true consumes the touch.
		return true;
	}

}
