/*
 * Base for the account screens: it holds a handler for the worker threads to post to and sets the
 * title and subtitle.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.os.Handler;

/**
 * The account screens: a title bar and a handler that their worker threads post to.
 */
public class TitleActivity extends Activity {
    /**
     * Created with the activity on the main thread, so posted work runs there.
     */
    private final Handler handler = new Handler();

    public static Handler getHandler(TitleActivity activity) {
        return activity.handler;
    }

    public void setTitleBar(String title, String subtitle) {
        setTitle(title);
        // The subtitle goes on the activity's action bar.
        getActionBar().setSubtitle(subtitle);
    }
}
