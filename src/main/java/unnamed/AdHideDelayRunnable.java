/*
 * Schedules the ad's hide runnable on phoneGap.handler after adConfig.duration milliseconds;
 * AdClickListener and AdTouchListener cancel it by removing that runnable.
 */
package unnamed;

import cn.zhui.client1821936.PhoneGap;

final class AdHideDelayRunnable
    implements Runnable {

    private AdPopupRunnable owner;

    AdHideDelayRunnable(AdPopupRunnable runnable) {
        owner = runnable;
    }

    public final void run() {
        owner.phoneGap.handler.postDelayed(PhoneGap.getHideAdRunnable(owner.phoneGap), owner.phoneGap.adConfig.duration);
    }
}
