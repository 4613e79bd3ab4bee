/*
 * Supplies rows for the order detail list from an OrderDetail. An entry of data.items that has
 * goods becomes a product row with an image, brand, name, SKU, unit price, quantity and up to two
 * action buttons. An entry without goods becomes a summary row. Clicks on the row go to
 * ItemClickListener, and clicks on the two buttons go to FirstActionClickListener and
 * SecondActionClickListener. Each of these listeners receives this adapter and the row's item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopOrderDetailPage;

/**
 * 订单详情  适配器
 */
public final class OrderItemAdapter extends BaseAdapter {
	/**
	 * Provides the image loader, strings and resources used when binding rows.
	 */
	BaseActivity activity;
	private OrderDetail data;
	private LayoutInflater inflater;	
	public OrderItemAdapter(WeShopOrderDetailPage page,BaseActivity activity, OrderDetail data) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
	}
	@Override
	public int getCount() {
		return data.items.size();
	}
	@Override
	public Object getItem(int position) {
		return data.items.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The row's position is used as its id.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItem item = data.items.get(position);

		View view = convertView;
		if (item != null) {
			// 有商品信息时显示商品行,否则显示汇总行
			if (item.goods != null) {
				final OrderItemHolder holder;
				// A new holder and a freshly inflated layout are made when there is no recycled
				// view or the recycled view has no tag.
				if (view == null || view.getTag() == null) {
					holder = new OrderItemHolder(this);
					view = inflater.inflate(R.layout.goods_list_item, null);

					holder.image = (ImageView) view.findViewById(R.id.imgGoodsItem);
					holder.brandText = (TextView) view.findViewById(R.id.tvOrderBrand);
					holder.nameText = (TextView) view.findViewById(R.id.tvOrderGoodsName);
					holder.skuText = (TextView) view.findViewById(R.id.tvOrderSKU);
					holder.unitPriceText = (TextView) view.findViewById(R.id.tvOrderItemUnitPrice);
					holder.quantityText = (TextView) view.findViewById(R.id.tvOrderQuantity);
					holder.operateButton1 = (TextView) view.findViewById(R.id.btnGoodsOperate1);
					holder.operateButton2 = (TextView) view.findViewById(R.id.btnGoodsOperate2);
				} else {
					holder = (OrderItemHolder) view.getTag();
				}

				// The image is requested on every bind, using the URL that ApiClient.getImageUrl
				// builds from item.imageUrl.
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0), holder.image, 0, 0, null, 0);
				// A null or empty brand hides the brand label with GONE, so the label takes no
				// space in the row.
				if (item.brand != null && !item.brand.equals("")) {
					holder.brandText.setVisibility(View.VISIBLE);
					holder.brandText.setText(item.brand);
				} else {
					holder.brandText.setVisibility(View.GONE);
				}
				holder.nameText.setText(item.goodsName);
				holder.skuText.setText(item.sku);
				holder.unitPriceText.setText(item.unitPrice.format());
				// The localized prefix is followed directly by the number, with no separator
				// added. For example, a prefix "Qty: " and quantity 3 give "Qty: 3".
				holder.quantityText.setText(activity.getString(R.string.quantity) + item.quantity);
				
				// Only the first two actions map to the two buttons, and any later actions are not
				// shown. A null action, or a list too short to reach a button, hides that button.
				// Action types 244 and 245 get the white background with text in the main colour.
				// Every other type gets the plain button background with white text.
				if (item.actions != null) {
					if (item.actions.size() > 0 && item.actions.get(0) != null) {
						holder.operateButton1.setVisibility(View.VISIBLE);
						
						holder.operateButton1.setText(item.actions.get(0).title);
						if(item.actions.get(0).actionType == 244 || item.actions.get(0).actionType == 245)
						{
							holder.operateButton1.setBackgroundResource(R.drawable.btn_common_white);
							holder.operateButton1.setTextColor(activity.getResources().getColor(R.color.main));
						}else{
							holder.operateButton1.setBackgroundResource(R.drawable.btn_common); 
							holder.operateButton1.setTextColor(Color.WHITE);
						}
						// A new listener is set on each bind and replaces the earlier one, so a
						// reused button always acts on the current item.
						holder.operateButton1.setOnClickListener(new FirstActionClickListener(this,item));						
					} else {
						holder.operateButton1.setVisibility(View.GONE);
					}
					if (item.actions.size() > 1 && item.actions.get(1) != null) {
						holder.operateButton2.setVisibility(View.VISIBLE);
						holder.operateButton2.setText(item.actions.get(1).title);
						if(item.actions.get(1).actionType == 244 || item.actions.get(1).actionType == 245)
						{
							holder.operateButton2.setBackgroundResource(R.drawable.btn_common_white);
							holder.operateButton2.setTextColor(activity.getResources().getColor(R.color.main));
						}else{
							holder.operateButton2.setBackgroundResource(R.drawable.btn_common);
							holder.operateButton2.setTextColor(Color.WHITE);
						}	
						holder.operateButton2.setOnClickListener(new SecondActionClickListener(this,item));						
					} else {
						holder.operateButton2.setVisibility(View.GONE);
					}
				} else {
					holder.operateButton1.setVisibility(View.GONE);
					holder.operateButton2.setVisibility(View.GONE);
				}
				
				view.setOnClickListener(new ItemClickListener(this,item));				
			} else {
					// This row is filled from data.itemSummary and data.costSummary and not from
					// the entry itself, so every entry without goods shows the same totals.
					final OrderSummaryHolder holder;
					if (view == null || view.getTag() == null) {
						holder = new OrderSummaryHolder(this);
						view = inflater.inflate(R.layout.goods_list_summary, null);
						holder.itemTitleText = (TextView) view.findViewById(R.id.tvOrderItemTitle);
						holder.itemContentText = (TextView) view.findViewById(R.id.tvOrderItemContent);
						holder.itemQuantityText = (TextView) view.findViewById(R.id.tvOrderItemQuantity);
						holder.costTitleText = (TextView) view.findViewById(R.id.tvOrderCostTitle);
						holder.costContentText = (TextView) view.findViewById(R.id.tvOrderCostContent);
					}                 
					else
					{
						holder = (OrderSummaryHolder) view.getTag();
					}				
					holder.itemTitleText.setText(data.itemSummary.title);
					holder.itemContentText.setText(data.itemSummary.content);
					holder.itemQuantityText.setText(data.itemSummary.quantity);
					holder.costTitleText.setText(data.costSummary.title);
					holder.costContentText.setText(data.costSummary.content);
			}			
		}
		return view;
	}
}
