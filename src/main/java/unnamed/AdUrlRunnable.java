package unnamed;

import cn.zhui.client1821936.PhoneGap;

final class AdUrlRunnable
    implements Runnable {

    private AdPopupRunnable owner;

    AdUrlRunnable(AdPopupRunnable runnable) {
        owner = runnable;
    }

    public final void run() {
        String url = owner.phoneGap.getIntent().getStringExtra("url");
        PhoneGap.loadUrl(owner.phoneGap, url);
    }
}
