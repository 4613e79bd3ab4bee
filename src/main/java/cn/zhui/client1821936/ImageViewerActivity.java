package cn.zhui.client1821936;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client1821936.component.ControlPanel;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFinishListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;

/**
 * Shows a picture (the "SourceID" extra, its address) in a web view; a touch brings up its
 * controls: the menu (home, keep the picture), close and back.
 */
public class ImageViewerActivity extends Activity {
    public ControlPanel controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        FrameLayout root = new FrameLayout(this);
        WebView webView = new WebView(this);
        webView.setWebChromeClient(new ImageViewerChromeClient(this));
        webView.setWebViewClient(new ImageViewerWebViewClient(this));
        webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        root.addView(webView);
        controller = new ControlPanel(this);
        controller.setOrientation(LinearLayout.VERTICAL);
        controller.setBackgroundColor(0xDD263238);
        ArrayList<ActionItem> items = new ArrayList<>();
        for (int type : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.actionType = type;
            items.add(item);
        }
        ListView menu = new ListView(this);
        menu.setAdapter(new ImageListAdapter(this, this, items));
        menu.setOnTouchListener(new ImageViewerTouchListener(this));
        controller.addView(menu);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(AppUtil.button(this, R.string.close, new ImageViewerCloseListener(this)));
        buttons.addView(AppUtil.button(this, R.string.back, new ImageViewerFinishListener(this)));
        controller.addView(buttons);
        controller.close();
        root.addView(controller, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        webView.loadUrl(getImageUrl(this));
    }

    public static String getImageUrl(ImageViewerActivity activity) {
        return activity.getIntent().getStringExtra("SourceID");
    }
}
