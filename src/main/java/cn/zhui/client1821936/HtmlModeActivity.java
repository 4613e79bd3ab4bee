package cn.zhui.client1821936;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdConfig;
import unnamed.HtmlHideAnimationTask;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeLoader;

/**
 * The HTML mode: the server's page full-screen with floating controls, and the pop-up icon of the
 * web pages over it.
 */
public class HtmlModeActivity extends Activity {
    public String text;
    public String url;
    public WebView webView;
    public HtmlModeConfig config;
    public AdConfig adConfig;
    public Handler handler = new Handler(Looper.getMainLooper());
    private static CountDownLatch latch;
    private final Runnable hideTask = new HtmlHideAnimationTask(this);
    private LinearLayout toolbar;
    private ImageView exitButton;
    private ImageView reloadButton;
    private ImageView homeButton;
    private ImageView backButton;
    private ImageView panelButton;
    private ImageView hiddenButton;
    private ValueCallback uploadCallback;
    private int lastY;
    private boolean moved;
    private boolean dragging;
    private boolean iconShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        latch = new CountDownLatch(1);
        new Thread(new HtmlModeLoader(this)).start();
    }

    /** Hands the file that was chosen for the page's upload (none when cancelled) back to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && uploadCallback != null) {
            uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            uploadCallback = null;
        }
    }

    public static void setToolbar(HtmlModeActivity activity, LinearLayout toolbar) {
        activity.toolbar = toolbar;
    }

    public static void setExitButton(HtmlModeActivity activity, ImageView button) {
        activity.exitButton = button;
    }

    public static void setReloadButton(HtmlModeActivity activity, ImageView button) {
        activity.reloadButton = button;
    }

    public static void setHomeButton(HtmlModeActivity activity, ImageView button) {
        activity.homeButton = button;
    }

    public static void setBackButton(HtmlModeActivity activity, ImageView button) {
        activity.backButton = button;
    }

    public static void setPanelButton(HtmlModeActivity activity, ImageView button) {
        activity.panelButton = button;
    }

    public static void setHiddenButton(HtmlModeActivity activity, ImageView button) {
        activity.hiddenButton = button;
    }

    public static View getExitButton(HtmlModeActivity activity) {
        return activity.exitButton;
    }

    public static View getReloadButton(HtmlModeActivity activity) {
        return activity.reloadButton;
    }

    public static View getHomeButton(HtmlModeActivity activity) {
        return activity.homeButton;
    }

    public static View getBackButton(HtmlModeActivity activity) {
        return activity.backButton;
    }

    public static View getPanelButton(HtmlModeActivity activity) {
        return activity.panelButton;
    }

    public static View getHiddenButton(HtmlModeActivity activity) {
        return activity.hiddenButton;
    }

    /** The toolbar, which the panel button opens. */
    public static View getToolbar(HtmlModeActivity activity) {
        return activity.toolbar;
    }

    public static View getTopBar(HtmlModeActivity activity) {
        return activity.findViewById(R.id.html_top_bar);
    }

    public static View getBottomBar(HtmlModeActivity activity) {
        return activity.findViewById(R.id.html_bottom_bar);
    }

    public static View getHintView(HtmlModeActivity activity) {
        return activity.findViewById(R.id.html_hint);
    }

    public static int getLastY(HtmlModeActivity activity) {
        return activity.lastY;
    }

    public static void setLastY(HtmlModeActivity activity, int y) {
        activity.lastY = y;
    }

    public static boolean isMoved(HtmlModeActivity activity) {
        return activity.moved;
    }

    public static void setMoved(HtmlModeActivity activity, boolean moved) {
        activity.moved = moved;
    }

    public static boolean isDragging(HtmlModeActivity activity) {
        return activity.dragging;
    }

    public static void setDragging(HtmlModeActivity activity, boolean dragging) {
        activity.dragging = dragging;
    }

    public static int getScreenHeight(HtmlModeActivity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
        return activity.uploadCallback;
    }

    public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
        activity.uploadCallback = callback;
    }

    public static Runnable getHideTask(HtmlModeActivity activity) {
        return activity.hideTask;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static boolean isIconShown(HtmlModeActivity activity) {
        return activity.iconShown;
    }

    public static void setIconShown(HtmlModeActivity activity, boolean shown) {
        activity.iconShown = shown;
    }
}
