/*
 * A side panel holding a list of menu items. toggle slides it off to the left or back in over 250
 * ms, and ignores calls while the animating flag is set. Static accessors expose its listener, its
 * image loader and its shown and animating flags to other code.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuListAdapter;

/**
 * The side menu: the app's root actions, sliding in and out from the left.
 */
public class BaseMenuBar extends LinearLayout {
    /** Runs the menu's own action, the entry of menu type 102. */
    public interface MenuListener {
        void onMenuAction();
    }

    private final Activity activity;
    private final ListView list;
    private final ImageLoader imageLoader = new ImageLoader();
    private MenuListener menuListener;
    /**
     * Starts true; setShown keeps it in step with the panel's visibility.
     */
    private boolean shown = true;
    private boolean animating;

    public BaseMenuBar(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0xFF263238);
        list = new ListView(activity);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setItems(ArrayList items) {
        // Each call sets a new adapter, so the list shows only the latest items.
        list.setAdapter(new MenuListAdapter(this, activity, items, "menu"));
    }

    public void setMenuListener(MenuListener listener) {
        menuListener = listener;
    }

    public void toggle() {
        // A toggle during a slide is dropped until setAnimating clears the flag.
        if (animating) {
            return;
        }
        // When shown, the panel slides from 0 to minus its width, out to the left; when hidden, it
        // slides from minus its width back to 0. At a width of 480, hiding goes from 0 to -480.
        TranslateAnimation animation = shown ? new TranslateAnimation(0, -getWidth(), 0, 0)
                : new TranslateAnimation(-getWidth(), 0, 0, 0);
        animation.setDuration(250);
        animation.setAnimationListener(shown ? new MenuBarHideAnimationListener(this) : new MenuBarShowAnimationListener(this));
        // Made visible first, so a slide in from GONE can be seen.
        setVisibility(VISIBLE);
        startAnimation(animation);
    }

    public static MenuListener getMenuListener(BaseMenuBar bar) {
        return bar.menuListener;
    }

    public static void setShown(BaseMenuBar bar, boolean shown) {
        bar.shown = shown;
        // Sets the state and the visibility at once, without any animation.
        bar.setVisibility(shown ? VISIBLE : GONE);
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.imageLoader;
    }
}
