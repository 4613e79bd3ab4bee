package unnamed;

import android.os.Handler;

import cn.zhui.client1821936.view.WeiboDetailPageView;

/**
 * The post page's handler: its lists' updates run on it, and a failed load's error dialog.
 */
public final class WeiboErrorHandler extends Handler {
    final WeiboDetailPageView view;

    public WeiboErrorHandler(WeiboDetailPageView view) {
        this.view = view;
    }
}
