/*
 * Supplies the rows of the PaylistActivity payment list from the activity's payItems. Each row is
 * inflated from pay_item with a paylogo_<type> icon, the item's label and a PaylistClickListener
 * for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.PaylistActivity;
import cn.zhui.client1821936.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter {

    final PaylistActivity activity;
    ArrayList<PaylistItem> items;
    private LayoutInflater inflater;
    Context context;

    public PaylistAdapter(PaylistActivity activity, Context context) {
    	super();
        this.activity = activity;
        // Shares the activity's list object, so changes to payItems are seen here.
        this.items = activity.payItems;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
    	// A fresh row is inflated on each call.
    	convertView = inflater.inflate(R.layout.pay_item, null);
        ImageView icon = (ImageView) convertView.findViewById(R.id.pay_logo);
        TextView label = (TextView) convertView.findViewById(R.id.label);
        
        // Example: type 2 looks up drawable paylogo_2 in the app package; getIdentifier returns 0
        // when no such drawable exists.
        icon.setImageResource(activity.getResources().getIdentifier("paylogo_" + items.get(position).type, "drawable", activity.getPackageName()));
        label.setText(items.get(position).text);
        convertView.setOnClickListener(new PaylistClickListener(this, position));
        return convertView;
    }
}
