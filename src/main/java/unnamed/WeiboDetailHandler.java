/*
 * Overrides nothing, so plain messages sent to it do nothing and only posted runnables do work. It
 * keeps the page view for those runnables.
 */
package unnamed;

import android.os.Handler;

import cn.zhui.client1821936.view.WeiboDetailPageView;

/**
 * The post page's handler: its lists' updates run on it, and a failed load's error dialog.
 */
public final class WeiboDetailHandler extends Handler {
    final WeiboDetailPageView view;

    public WeiboDetailHandler(WeiboDetailPageView view) {
        this.view = view;
    }
}
