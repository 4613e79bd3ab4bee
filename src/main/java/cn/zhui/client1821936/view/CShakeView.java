/*
 * Listens to the accelerometer only between the activity's detail callback and its page callback,
 * which register and unregister this view. A strong enough reading goes to CShakeHelper, and
 * shake() fetches the action's first list page on a background thread. The first section found is
 * shown by show() on the handler's thread, while a failed or empty fetch posts ShakeErrorDialog.
 * The loading flag allows one fetch at a time: it is set when a fetch starts and cleared when a
 * result shows or the fetch fails.
 */
package cn.zhui.client1821936.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ActionSection;
import unnamed.ApiClient;
import unnamed.CShakeHelper;
import unnamed.DetailCallback;
import unnamed.GalleryData;
import unnamed.PageCallback;
import unnamed.ShakeErrorDialog;
import unnamed.ShakeHolder;

/**
 * Shake (action 200184): while the screen shows, a shake of the phone fetches what the shake found,
 * shown with its picture and title; a tap on it opens its first action.
 */
public class CShakeView extends LinearLayout implements SensorEventListener {
    private final Handler handler = new Handler();
    private final BaseActivity activity;
    private final ActionItem item;
    /**
     * The helper gets this view; sensor readings over the threshold go through it rather than
     * straight to shake().
     */
    private final CShakeHelper helper = new CShakeHelper(this);
    private final LinearLayout result;
    private final ImageView image;
    private final TextView title;
    private ActionSection section;
    private boolean loading;

    public CShakeView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        TextView hint = new TextView(activity);
        hint.setText(R.string.shake_hint);
        addView(hint);
        result = new LinearLayout(activity);
        result.setVisibility(GONE);
        image = new ImageView(activity);
        result.addView(image);
        title = new TextView(activity);
        result.addView(title);
        addView(result);
        new ShakeHolder(this, result);
        // Captured as final so that both callbacks register and unregister on the same manager.
        final SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        activity.detailCallback = new DetailCallback() {
            public void onReady() {
                // Readings arrive at the UI rate, and only while the detail callback has run and
                // the page callback has not.
                sensors.registerListener(CShakeView.this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_UI);
            }
        };
        activity.pageCallback = new PageCallback() {
            public void onCallback() {
                sensors.unregisterListener(CShakeView.this);
            }
        };
    }

    /** A shake is an acceleration of more than twice the earth's gravity. */
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The squared magnitude is compared with (2g)², which avoids a square root. At rest about
        // 96 is below 4 × 96.17 ≈ 384.7, while a reading of (15, 12, 5) gives 225 + 144 + 25 = 394
        // and counts as a shake.
        if (x * x + y * y + z * z > 4 * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH) {
            helper.shake();
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Fetches what the shake found, unless a fetch runs. */
    public void shake() {
        // A fetch in flight makes later shakes do nothing.
        if (loading) {
            return;
        }
        loading = true;
        new Thread(new Runnable() {
            public void run() {
                try {
                    final GalleryData data = ApiClient.fetchList(activity, item, "", 1, 0, "");
                    // A successful response with no sections counts as a failure and shows the
                    // error dialog.
                    if (data.result.success && !data.sections.isEmpty()) {
                        handler.post(new Runnable() {
                            public void run() {
                                show(data.sections.get(0));
                            }
                        });
                        // Returns without clearing loading; show() clears it once the result is on
                        // screen.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached on an exception, a failed result or an empty result.
                loading = false;
                handler.post(new ShakeErrorDialog(CShakeView.this));
            }
        }).start();
    }

    private void show(ActionSection found) {
        section = found;
        // A quarter of the screen width, used for both sides; 720 pixels gives a 180-pixel square.
        int size = activity.screenWidth / 4;
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, found.imageUrl, size), image, size, size, null, 0);
        title.setText(found.title);
        result.setVisibility(VISIBLE);
        loading = false;
    }

    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    public static ActionSection getSection(CShakeView v) {
        return v.section;
    }
}
