/*
 * Hides the popup ad with a one-second fade from full to zero opacity, sets the ad layout to GONE
 * and counts down the ad-closed latch that AdPopupRunnable awaits before loading the page.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client1821936.PhoneGap;

public final class AdFadeOutRunnable
    implements Runnable {

    private PhoneGap phoneGap;

    public AdFadeOutRunnable(PhoneGap phoneGap) {
        this.phoneGap = phoneGap;
    }

    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(1000L);
        phoneGap.adLayout.startAnimation(animation);
        phoneGap.adLayout.setVisibility(View.GONE);
        PhoneGap.getAdClosedLatch().countDown();
    }
}
