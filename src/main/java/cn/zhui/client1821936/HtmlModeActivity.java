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
import unnamed.HtmlModeHolder;

/**
 * The HTML mode: the server's page full-screen with floating controls, and the pop-up icon of the
 * web pages over it.
 */
public class HtmlModeActivity extends Activity {
    public String text;
    public String url;
    public WebView webView;
    public HtmlModeConfig config;
    public AdConfig settings;
    public Handler handler = new Handler(Looper.getMainLooper());
    private static CountDownLatch latch;
    private final Runnable hideTask = new HtmlHideAnimationTask(this);
    private LinearLayout buttonBar;
    private ImageView exitButton;
    private ImageView toolbarButton;
    private ImageView toolbarButton2;
    private ImageView exitButton2;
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
        new Thread(new HtmlModeHolder(this)).start();
    }

    /** Hands the file that was chosen for the page's upload (none when cancelled) back to it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && uploadCallback != null) {
            uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            uploadCallback = null;
        }
    }

    public static void setButtonBar(HtmlModeActivity activity, LinearLayout bar) {
        activity.buttonBar = bar;
    }

    public static void setFirstButton(HtmlModeActivity activity, ImageView button) {
        activity.exitButton = button;
    }

    public static void setSecondButton(HtmlModeActivity activity, ImageView button) {
        activity.toolbarButton = button;
    }

    public static void setThirdButton(HtmlModeActivity activity, ImageView button) {
        activity.toolbarButton2 = button;
    }

    public static void setFourthButton(HtmlModeActivity activity, ImageView button) {
        activity.exitButton2 = button;
    }

    public static void setFifthButton(HtmlModeActivity activity, ImageView button) {
        activity.panelButton = button;
    }

    public static void setSixthButton(HtmlModeActivity activity, ImageView button) {
        activity.hiddenButton = button;
    }

    public static View getExitButton(HtmlModeActivity activity) {
        return activity.exitButton;
    }

    public static View getToolbarButton(HtmlModeActivity activity) {
        return activity.toolbarButton;
    }

    public static View getToolbarButton2(HtmlModeActivity activity) {
        return activity.toolbarButton2;
    }

    public static View getExitButton2(HtmlModeActivity activity) {
        return activity.exitButton2;
    }

    public static View getPanelButton(HtmlModeActivity activity) {
        return activity.panelButton;
    }

    public static View getHiddenButton(HtmlModeActivity activity) {
        return activity.hiddenButton;
    }

    public static View getToolbarView(HtmlModeActivity activity) {
        return activity.buttonBar;
    }

    /** The panel the panel button opens: the toolbar. */
    public static View getControlPanel(HtmlModeActivity activity) {
        return activity.buttonBar;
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

    public static int getDownY(HtmlModeActivity activity) {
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

    public static boolean isDraggable(HtmlModeActivity activity) {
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
