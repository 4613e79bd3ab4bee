/*
 * Loads the page named by the launching intent's "url" extra; AdPopupRunnable posts this only
 * after the ad-closed latch opens.
 */
package unnamed;

import cn.zhui.client1821936.PhoneGap;

final class AdUrlRunnable
    implements Runnable {

    private AdPopupRunnable owner;

    AdUrlRunnable(AdPopupRunnable runnable) {
        owner = runnable;
    }

    public final void run() {
        PhoneGap.loadUrl(owner.phoneGap, owner.phoneGap.getIntent().getStringExtra("url"));
    }
}
