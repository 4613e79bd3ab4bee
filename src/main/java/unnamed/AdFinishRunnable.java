package unnamed;

import cn.zhui.client1821936.PhoneGap;

final class AdFinishRunnable
    implements Runnable {

    private AdPopupRunnable owner;

    AdFinishRunnable(AdPopupRunnable runnable) {
        owner = runnable;
    }

    public final void run() {
        PhoneGap.initContent(owner.phoneGap);
    }
}
