/*
 * Holds one map place card. The item comes from the "mapitem" extra, and a MapCardLayout is added
 * to the container inherited from BaseActivity. The layout and the MapCardRunnable reach the card
 * and the private view fields only through the static getters and setters. startLoading queues
 * that runnable on the inherited handler, so loading runs after onCreate returns.
 */
package cn.zhui.client1821936;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ItemInfo;
import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;

/**
 * The card of a place that a map marks ("mapitem"): its picture, name, summary, detail and phone.
 */
public class MapCardActivity extends BaseActivity {
    private ItemInfo card;
    private ImageView imageView;
    private TextView nameView;
    private TextView summaryView;
    private TextView detailView;
    private TextView phoneView;
    private RelativeLayout dialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no "mapitem" extra; an extra of another type fails this cast
        // with ClassCastException.
        card = (ItemInfo) getIntent().getSerializableExtra("mapitem");
        container.addView(new MapCardLayout(this, this));
    }

    /**
     * Only posts; the runnable runs later on the handler's looper, not inside this call.
     */
    public static void startLoading(MapCardActivity activity) {
        getHandler(activity).post(new MapCardRunnable(activity));
    }

    public static ItemInfo getCard(MapCardActivity activity) {
        return activity.card;
    }

    public static int getImageWidth(MapCardActivity activity) {
        // The picture fills the whole width of the screen, as measured by BaseActivity.
        return activity.screenWidth;
    }

    public static int getImageHeight(MapCardActivity activity) {
        // Half the width gives a 2:1 frame: a 1080-pixel-wide screen gives 1080 x 540.
        return activity.screenWidth / 2;
    }

    public static ImageView getImageView(MapCardActivity activity) {
        return activity.imageView;
    }

    public static void setImageView(MapCardActivity activity, ImageView view) {
        activity.imageView = view;
    }

    public static TextView getNameView(MapCardActivity activity) {
        return activity.nameView;
    }

    public static void setNameView(MapCardActivity activity, TextView view) {
        activity.nameView = view;
    }

    public static TextView getSummaryView(MapCardActivity activity) {
        return activity.summaryView;
    }

    public static void setSummaryView(MapCardActivity activity, TextView view) {
        activity.summaryView = view;
    }

    public static TextView getDetailView(MapCardActivity activity) {
        return activity.detailView;
    }

    public static void setDetailView(MapCardActivity activity, TextView view) {
        activity.detailView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static RelativeLayout getDialView(MapCardActivity activity) {
        return activity.dialView;
    }

    public static void setDialView(MapCardActivity activity, RelativeLayout view) {
        activity.dialView = view;
    }
}
