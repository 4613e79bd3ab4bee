/*
 * List adapter that shows one row per logistic record. It inflates logistic_item rows and keeps
 * their views in a LogisticViewHolder stored as the row's tag. The first row gets its own
 * background and white text, and later rows get a shared background and dark grey text. A date
 * label appears only when the record has a non-empty one, which LogisticDateTask fills in before
 * it calls setItems.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
    private List<LogisticRecord> items;
    private WeShopLogisticView logisticView;
    private BaseActivity activity;
    private LayoutInflater inflater;

    public LogisticAdapter(WeShopLogisticView logisticView, BaseActivity activity, List<LogisticRecord> items) {
        this.logisticView = logisticView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    /**
     * Swaps the backing list without refreshing the view. LogisticDateTask calls
     * notifyDataSetChanged right after.
     */
    public final void setItems(List<LogisticRecord> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        LogisticViewHolder holder;
        // A recycled row with no tag is inflated again, so every returned row carries a holder.
        if(view != null && view.getTag() != null) {
            holder = (LogisticViewHolder)view.getTag();
        } else {
            holder = new LogisticViewHolder(this.logisticView);
            view = this.inflater.inflate(R.layout.logistic_item, null);
            holder.statusText = (TextView)view.findViewById(R.id.logistic_status);
            holder.timeText = (TextView)view.findViewById(R.id.logistic_time);
            holder.contentText = (TextView)view.findViewById(R.id.logistic_content);
            holder.background = (RelativeLayout)view.findViewById(R.id.logistic_background);
            view.setTag(holder);
        }

        // Both branches set the background and colours because a recycled row keeps those from the
        // position it last showed.
        if(position == 0) {
            holder.background.setBackgroundResource(R.drawable.logistic_first_bg);
            holder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
            holder.contentText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
        } else {
            holder.background.setBackgroundResource(R.drawable.logistic_item_bg);
            holder.timeText.setTextColor(Color.parseColor("#444649"));
            holder.contentText.setTextColor(Color.parseColor("#444649"));
        }

        LogisticRecord item = this.items.get(position);
        // dateLabel must not be null here, or equals throws.
        if(item.dateLabel.equals("")) {
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.dateLabel);
        }

        // Shows the text after the first space up to the last colon, so "D 13:45:10" gives
        // "13:45". A time with no colon makes substring throw.
        holder.timeText.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
        holder.contentText.setText(item.content);
        return view;
    }
}
