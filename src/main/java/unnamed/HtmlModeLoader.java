/*
 * Runs on a worker thread. It fetches both configs, posts the page setup and the icon load to the
 * activity's handler, then blocks on the activity's latch before it schedules the icon to hide.
 * The latch is counted down here only when there is no ad. With an ad, run waits until other code
 * releases it.
 */
package unnamed;

import android.widget.ImageView;

import cn.zhui.client1821936.HtmlModeActivity;
import cn.zhui.client1821936.R;

/**
 * Off the UI thread: gets the HTML mode and the pop-up, sets the page up, shows the pop-up icon
 * and hides it again after its duration.
 */
public final class HtmlModeLoader implements Runnable {
    final HtmlModeActivity activity;

    public HtmlModeLoader(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // If either request fails, an error message and finish are posted to the UI thread, and
        // run returns before anything else is posted.
        try {
            activity.config = ApiClient.getHtmlMode(activity);
            activity.adConfig = ApiClient.getAdConfig(activity);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.post(new Runnable() {
                public void run() {
                    ActionLauncher.showMessage(activity, activity.getString(R.string.request_failed), null);
                    activity.finish();
                }
            });
            return;
        }
        // Posted before the icon task, so the handler runs the page setup first.
        activity.handler.post(new HtmlModeSetup(this));
        if (activity.adConfig == null) {
            // With no ad there is no icon, so the latch is released at once and the wait below
            // returns immediately.
            HtmlModeActivity.getLatch().countDown();
        } else {
            activity.handler.post(new Runnable() {
                public void run() {
                    new IconLoaderTask(activity, activity, (ImageView) HtmlModeActivity.getHintView(activity), activity.adConfig.actions)
                            .execute(new String[] {activity.adConfig.imageUrl});
                }
            });
        }
        try {
            // Blocks this worker thread, never the UI thread.
            HtmlModeActivity.getLatch().await();
        } catch (InterruptedException e) {
            // An interrupt ends the run without scheduling the hide.
            return;
        }
        if (HtmlModeActivity.isIconShown(activity)) {
            // postDelayed takes milliseconds, so duration is a delay in milliseconds.
            activity.handler.postDelayed(HtmlModeActivity.getHideTask(activity), activity.adConfig.duration);
        }
    }
}
