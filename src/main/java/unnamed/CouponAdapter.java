/*
 * Builds a fresh row view for each coupon in the list it was given. Counts and items are read from
 * that list on every call, so the adapter always reflects the list's current contents. A coupon in
 * state 1 also gets two buttons, and each button starts its own background task carrying the
 * coupon's log id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.MyCouponActivity;
import cn.zhui.client1821936.R;

/** The rows of a coupon list: value, title and expiry; a coupon given to the user can be accepted or rejected. */
public final class CouponAdapter extends BaseAdapter {
    private final MyCouponActivity activity;
    private final Context context;
    private final ArrayList<CouponItem> coupons;

    public CouponAdapter(MyCouponActivity activity, Context context, ArrayList<CouponItem> coupons) {
        this.activity = activity;
        this.context = context;
        this.coupons = coupons;
    }

    public final int getCount() {
        return coupons.size();
    }

    public final Object getItem(int position) {
        return coupons.get(position);
    }

    /**
     * The position is the id, so an id names a slot rather than a coupon and shifts when the list
     * changes.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        final CouponItem coupon = coupons.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(12, 12, 12, 12);
        TextView text = new TextView(context);
        text.setText(coupon.value + "  " + coupon.title + "\n" + coupon.expire);
        // Width 0 with weight 1 makes the text take all the space the buttons leave, so the
        // buttons sit at the right end.
        row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // Only state 1 gets buttons; every other state shows the text alone.
        if (coupon.state == 1) {
            row.addView(AppUtil.button(activity, R.string.accept, new View.OnClickListener() {
                public void onClick(View view) {
                    // The request runs on a new thread, off the UI thread; the captured final
                    // coupon makes each button act on its own row.
                    new Thread(new CouponAcceptTask(activity, coupon.logId)).start();
                }
            }));
            row.addView(AppUtil.button(activity, R.string.reject, new View.OnClickListener() {
                public void onClick(View view) {
                    new Thread(new CouponRejectTask(activity, coupon.logId)).start();
                }
            }));
        }
        return row;
    }
}
