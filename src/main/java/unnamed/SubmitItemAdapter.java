/*
 * Lists discount options for the order submit screen as single-line labels, inflating
 * order_submit_item rows and reusing them through a SubmitItemViewHolder tag. Type 1 fills the
 * discount_over template with the threshold and discount texts, type 3 fills discount_off with the
 * discount text, and type 0 shows discount_none. Other types set no text. The templates come from
 * the submit view's resources and discount_none from the context's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class SubmitItemAdapter extends BaseAdapter {
	private WeShopOrderSubmitView submitView;
	private ArrayList<OrderDiscountItem> items;
	private LayoutInflater inflater;
	private Context context;

	public SubmitItemAdapter(final WeShopOrderSubmitView submitView, Context context,
			ArrayList<OrderDiscountItem> items) {
		this.submitView = submitView;
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int pos) {
		return items.get(pos);
	}

	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(int pos, View convertView, ViewGroup parent) {
		OrderDiscountItem discountInfo = this.items.get(pos);

		SubmitItemViewHolder holder;
		// A new row stores its holder as the tag, which a recycled row reads back below.
		if (convertView == null) {
			holder = new SubmitItemViewHolder(this.submitView);
			convertView = inflater.inflate(R.layout.order_submit_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.orderSubmitTitle);
			convertView.setTag(holder);
		} else {
			holder = (SubmitItemViewHolder) convertView.getTag();
		}

		holder.label = (TextView) convertView.findViewById(R.id.orderSubmitTitle);
		// The threshold text, then the discount text, go into the template's placeholders in that
		// order.
		if (discountInfo.type == 1) {
			holder.label.setText(String.format(
					this.submitView.getResources().getString(R.string.discount_over),
					discountInfo.threshold.text, discountInfo.discount.text));
		} else if (discountInfo.type == 3) {
			holder.label.setText(String.format(
					this.submitView.getResources().getString(R.string.discount_off),
					discountInfo.discount.text));
		} else if (discountInfo.type == 0) {
			holder.label.setText(context.getResources().getString(R.string.discount_none));
		}
		return convertView;
	}
}
