/*
 * Runs the static initContent on the owner's phoneGap field, which is read when run() executes,
 * not when the runnable is built.
 */
package unnamed;

import cn.zhui.client1821936.PhoneGap;

final class AdInitContentRunnable
    implements Runnable {

    private AdPopupRunnable owner;

    AdInitContentRunnable(AdPopupRunnable runnable) {
        owner = runnable;
    }

    public final void run() {
        PhoneGap.initContent(owner.phoneGap);
    }
}
