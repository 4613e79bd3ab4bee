/*
 * Web page screen behind a pop-up ad. A worker thread fetches the ad config and then runs
 * AdPopupRunnable on that same thread. The two static latches are created again in each onCreate,
 * so other code can wait for the ad to load and then to close. initContent places the WebView
 * beneath the ad, and loadUrl may only be called after it.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdConfig;
import unnamed.AdFadeOutRunnable;
import unnamed.AdPopupRunnable;
import unnamed.ApiClient;
import unnamed.PrefsStore;

/**
 * A web page (the "url" extra), shown after the pop-up ad when the ad's interval has passed.
 */
public class PhoneGap extends Activity {
    public AdConfig adConfig;
    public LinearLayout adLayout;
    public ImageView adImage;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so a newer instance replaces the latches that an older one's waiters hold.
     */
    private static CountDownLatch adLoadedLatch;
    private static CountDownLatch adClosedLatch;
    private final Runnable hideAdRunnable = new AdFadeOutRunnable(this);
    private FrameLayout content;
    private WebView webView;
    private PrefsStore prefs;
    private boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each latch opens on a single countDown.
        adLoadedLatch = new CountDownLatch(1);
        adClosedLatch = new CountDownLatch(1);
        content = new FrameLayout(this);
        setContentView(content);
        new Thread() {
            public void run() {
                try {
                    // On failure adConfig stays null and the pop-up runnable still runs.
                    adConfig = ApiClient.getAdConfig(PhoneGap.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // run() is called directly, so the runnable executes on this worker thread, not on
                // the main thread.
                new AdPopupRunnable(PhoneGap.this).run();
            }
        }.start();
    }

    /** Puts the page under the ad; an ad whose picture did not come is taken away. */
    public static void initContent(PhoneGap activity) {
        // Must run on the main thread, since views are created and added here.
        activity.webView = new WebView(activity);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.setWebViewClient(new WebViewClient());
        // Index 0 puts the page first in the FrameLayout, so the ad drawn later stays on top.
        activity.content.addView(activity.webView, 0);
        // If no ad was shown but its layout exists, the layout is hidden so it does not cover the
        // page.
        if (!activity.adShown && activity.adLayout != null) {
            activity.adLayout.setVisibility(View.GONE);
        }
    }

    public static void loadUrl(PhoneGap activity, String url) {
        // Throws NullPointerException if initContent has not yet created the WebView.
        activity.webView.loadUrl(url);
    }

    public static CountDownLatch getAdLoadedLatch() {
        return adLoadedLatch;
    }

    public static CountDownLatch getAdClosedLatch() {
        return adClosedLatch;
    }

    public static Runnable getHideAdRunnable(PhoneGap activity) {
        return activity.hideAdRunnable;
    }

    public static ViewGroup getContentLayout(PhoneGap activity) {
        return activity.content;
    }

    public static PrefsStore getPrefs(PhoneGap activity) {
        return activity.prefs;
    }

    public static void setPrefs(PhoneGap activity, PrefsStore prefs) {
        activity.prefs = prefs;
    }

    public static boolean isAdShown(PhoneGap activity) {
        return activity.adShown;
    }

    public static void setAdShown(PhoneGap activity, boolean shown) {
        activity.adShown = shown;
    }
}
