/*
 * The app's first screen. It builds a hidden side menu and a header button that slides the menu in
 * and out, then starts the login check and the loading of the root actions. showActions puts every
 * root action in the menu, makes those of menu type 0 the screen's items, and embeds the first of
 * them.
 */
package cn.zhui.client1821936;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;

import cn.zhui.client1821936.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppUtil;
import unnamed.LoginCheckTask;
import unnamed.MenuBarToggleClickListener;
import unnamed.RootActionLoadTask;

/**
 * The first screen: the root actions in the side menu and, as items, those that open a screen.
 */
public class main extends BaseActivity implements BaseMenuBar.MenuListener {
    public BaseMenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuBar = new BaseMenuBar(this);
        menuBar.setMenuListener(this);
        // Hidden at first; the header button's listener toggles it.
        BaseMenuBar.setShown(menuBar, false);
        // 240 dp wide and full height, laid over the screen's frame.
        frame.addView(menuBar, new FrameLayout.LayoutParams(AppUtil.dip2px(this, 240), FrameLayout.LayoutParams.MATCH_PARENT));
        Button menuButton = new Button(this);
        menuButton.setText(R.string.menu);
        menuButton.setOnClickListener(new MenuBarToggleClickListener(menuBar));
        header.addView(menuButton, 0);
        new LoginCheckTask(this).execute();
        new RootActionLoadTask(this).execute();
    }

    public void showActions(ArrayList actions) {
        menuBar.setItems(actions);
        ArrayList screens = new ArrayList();
        for (Object action : actions) {
            // Only actions of menu type 0 become items; all the others appear only in the menu.
            if (((ActionItem) action).menuType == 0) {
                screens.add(action);
            }
        }
        setItems(screens);
        // With no such action, nothing is selected or embedded.
        if (!screens.isEmpty()) {
            selectItem(0, false);
            ActionLauncher.embed(this, (ActionItem) screens.get(0));
        }
    }

    /** The menu's exit entry. */
    public void onMenuAction() {
        MyApplication.instance.closeAll();
    }
}
