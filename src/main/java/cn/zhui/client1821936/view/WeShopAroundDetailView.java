/*
 * Lays out a shop's detail as a header row (picture, name, discount), a column of text rows and a
 * web view filling the rest, then fills them in at once. setData must come first: it stores the
 * activity and shop that the row helper and the updater read, builds every view and runs the
 * ShopDetailUpdater on the calling thread. The web view's clients and the dial listener are handed
 * this view and reach its parts through the static accessors.
 */
package cn.zhui.client1821936.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import unnamed.AroundDetailChromeClient;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.DialClickListener;
import unnamed.ShopDetailUpdater;
import unnamed.ShopInfo;

/**
 * A shop near the user (action 281): its picture, name and discount, hours, distance, address,
 * phone (a tap dials it), label and its web page, whose alerts it shows.
 */
public class WeShopAroundDetailView extends LinearLayout {
    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ShopInfo shop;
    private ImageView imageView;
    private TextView nameView;
    private TextView discountView;
    private TextView hoursView;
    private TextView distanceView;
    private TextView addressView;
    private TextView phoneView;
    private TextView labelView;
    private WebView webView;

    public WeShopAroundDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Each call builds a full new set of views and adds it after the old one, so the accessors
     * then return only the latest set.
     */
    public void setData(BaseActivity activity, ShopInfo shop) {
        // Stored first because text() builds each row with this activity.
        this.activity = activity;
        this.shop = shop;
        LinearLayout head = new LinearLayout(activity);
        imageView = new ImageView(activity);
        head.addView(imageView);
        nameView = text(head);
        discountView = text(head);
        addView(head);
        hoursView = text(this);
        distanceView = text(this);
        addressView = text(this);
        phoneView = text(this);
        phoneView.setOnClickListener(new DialClickListener(this, shop));
        labelView = text(this);
        webView = new WebView(activity);
        // The page loads without fetching images from the network.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new AroundDetailWebViewClient(this));
        // The chrome client is given a plain WebChromeClient along with this view.
        webView.setWebChromeClient(new AroundDetailChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new AroundDetailDownloadListener(this));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Runs at once on the calling thread, after every view exists, so it finds each of them
        // set.
        new ShopDetailUpdater(this).run();
    }

    /**
     * Adds the new row to the given parent and returns it for storing.
     */
    private TextView text(LinearLayout parent) {
        TextView view = new TextView(activity);
        parent.addView(view);
        return view;
    }

    public static BaseActivity getActivity(WeShopAroundDetailView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopAroundDetailView v) {
        return v.handler;
    }

    public static ShopInfo getShop(WeShopAroundDetailView v) {
        return v.shop;
    }

    public static ImageView getImageView(WeShopAroundDetailView v) {
        return v.imageView;
    }

    public static TextView getNameView(WeShopAroundDetailView v) {
        return v.nameView;
    }

    public static TextView getDiscountView(WeShopAroundDetailView v) {
        return v.discountView;
    }

    public static TextView getHoursView(WeShopAroundDetailView v) {
        return v.hoursView;
    }

    public static TextView getDistanceView(WeShopAroundDetailView v) {
        return v.distanceView;
    }

    public static TextView getAddressView(WeShopAroundDetailView v) {
        return v.addressView;
    }

    public static TextView getPhoneView(WeShopAroundDetailView v) {
        return v.phoneView;
    }

    public static TextView getLabelView(WeShopAroundDetailView v) {
        return v.labelView;
    }

    public static WebView getWebView(WeShopAroundDetailView v) {
        return v.webView;
    }
}
