/*
 * Feeds the cart list from a flat list of cart items: an item without a price is a supplier
 * header, and an item with a price is a line item. Each kind inflates its own layout. The holder
 * kept in a view's tag shows, by which of its fields are set, which layout a recycled view has,
 * and a mismatched view is replaced by a fresh one. Rows read the shared cart view for the focused
 * position, and each row gets new listeners that carry the adapter, item and position. Building
 * the adapter also resets the cart view's selection map to all false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The CartAdapter overrides the BaseAdapter in order to render the cart List view.
 *
 */
public final class CartAdapter extends BaseAdapter  
{
    /**
     * Cart view that holds the shared state (selection map, selected position and quantity). It is
     * package-visible so the row listeners can reach it.
     */
    final WeShopCartView cartView;
    /**
     * The constructor replaces this empty list with the caller's list, kept by reference, so later
     * changes to that list change what the rows show.
     */
    ArrayList<CartItem> items = new ArrayList<CartItem>();
    private LayoutInflater inflater;
    /**
     * Used for inflating, for resources and for its image loader.
     */
    BaseActivity activity;

    public CartAdapter(WeShopCartView view, BaseActivity activity, ArrayList<CartItem> items) 
    {
		super();
        cartView = view;
        this.activity = activity;
        this.items = items; 
        this.inflater = LayoutInflater.from(this.activity);

	    // Every row starts unselected
        view.selectionMap = new HashMap<Integer, Boolean>();

        // Keys are row positions 0 to size-1, header rows included. For example, three items give
        // keys 0, 1 and 2, all false.
        for (int i = 0; i < items.size(); i++)
        {
        	view.selectionMap.put(i, false);
        }
    }

    /**
     * The actual number of items to be displayed in the list view
     */
    @Override
	public final int getCount() 
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position) 
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The row id is just the position, so ids do not follow items if the list is reordered.
        return position;
    }
    
    /**
     * Returns a row whose layout matches the item kind and fills it from the item. New listeners
     * are attached on every call, so they always carry the current position.
     */
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
    	View v = convertView;
		WeShopCartHolder holder;	   
		
		// No recycled view: inflate the layout for this item's kind and cache its child views in a
		// new holder stored in the tag.
		if (v == null) 
		{
            holder = new WeShopCartHolder(cartView);

            // When the price is not null then we are rendering an entry in a list view
            // When the price is null then we are rendering the supplier / merchant
            if (items.get(position).price != null)
            {
            	// Line-item layout: every holder field that the fill step below uses for line
            	// items is looked up here.
            	v = inflater.inflate(R.layout.weshopcartlistiteminfo, null);
                holder.quantityText = (TextView) v.findViewById(R.id.weshopcartlineitemquantity);
                holder.checkImage = (ImageView) v.findViewById(R.id.weshopcartlineitemselected);
            	holder.checkArea = (LinearLayout) v.findViewById(R.id.weshopcartlineitemeselectedhit);  
                holder.itemHolder = (LinearLayout) v.findViewById(R.id.weshopcartlineitemholder);  
            	holder.thumbnail = (ImageView) v.findViewById(R.id.weshopcartlineitemthumbnail);
            	holder.titleText = (TextView) v.findViewById(R.id.weshopcartlineitemtitle);  
            	holder.optionsText = (TextView) v.findViewById(R.id.weshopcartlineitemoptions);  
                holder.currencyText = (TextView) v.findViewById(R.id.weshopcartlineitemcurrency);
                holder.priceText = (TextView) v.findViewById(R.id.weshopcartlineitemprice);
                holder.currencyText = (TextView) v.findViewById(R.id.weshopcartlineitemcurrency);
                holder.submitText = (TextView) v.findViewById(R.id.weshopcartsubmit); 
            } 
            else 
            {
            	// The supplier layout sets only checkImage and supplierText, so a supplier
            	// holder's submitText stays null.
            	v = inflater.inflate(R.layout.weshopusercartsupplierrow, null);
                holder.checkImage = (ImageView)v.findViewById(R.id.weshopcartsupplierlinearlayout2);
                holder.supplierText = (TextView)v.findViewById(R.id.weshopcartsupplierlinearlayout1text);
            }
            
            v.setTag(holder);
		} 
		else 
		{
            // A recycled view may have the other layout, and the holder's null fields tell which:
            // submitText is set only for line rows and supplierText only for supplier rows.
            holder = (WeShopCartHolder) v.getTag();

            // A line item landed in a supplier-layout view: inflate a new line row instead of
            // reusing it.
            if (items.get(position).price != null && holder.submitText == null)
            {
                holder = new WeShopCartHolder(cartView);
                v = inflater.inflate(R.layout.weshopcartlistiteminfo, null);
                holder.quantityText = (TextView) v.findViewById(R.id.weshopcartlineitemquantity);
                holder.checkImage = (ImageView) v.findViewById(R.id.weshopcartlineitemselected);
            	holder.checkArea = (LinearLayout) v.findViewById(R.id.weshopcartlineitemeselectedhit);  
                holder.itemHolder = (LinearLayout) v.findViewById(R.id.weshopcartlineitemholder);  
            	holder.thumbnail = (ImageView) v.findViewById(R.id.weshopcartlineitemthumbnail);
            	holder.titleText = (TextView) v.findViewById(R.id.weshopcartlineitemtitle);  
            	holder.optionsText = (TextView) v.findViewById(R.id.weshopcartlineitemoptions);  
                holder.currencyText = (TextView) v.findViewById(R.id.weshopcartlineitemcurrency);
                holder.priceText = (TextView) v.findViewById(R.id.weshopcartlineitemprice);
                holder.currencyText = (TextView) v.findViewById(R.id.weshopcartlineitemcurrency);
                holder.submitText = (TextView) v.findViewById(R.id.weshopcartsubmit); 
                v.setTag(holder);
            }

            else if (items.get(position).price == null && holder.supplierText == null)
            {
                // A supplier item landed in a line-item view: inflate a new supplier row.
                holder = new WeShopCartHolder(cartView);
                v = inflater.inflate(R.layout.weshopusercartsupplierrow, null);
                holder.checkImage = (ImageView) v.findViewById(R.id.weshopcartsupplierlinearlayout2);
                holder.supplierText = (TextView) v.findViewById(R.id.weshopcartsupplierlinearlayout1text);
                v.setTag(holder); 
            }
		}

		// From here on, the holder was built for this item's layout, so the fields used below for
		// its kind have been looked up.
		final CartItem item = items.get(position);
	
        if (items.get(position).price != null)
        {		
            // The check image follows the item's own selected flag, not the cart view's selection
            // map.
            if (item.selected)
            {
               	holder.checkImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshopcart_check));
            }   
            else
            {
               	holder.checkImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshopcart_uncheck));
            }

            holder.quantityText.setText(item.quantity + "");
            holder.titleText.setText(item.title);
        
            // Options are hidden when null or empty, so a recycled row never keeps the previous
            // item's options.
            if (item.options != null && !"".equals(item.options)) 
            {
                holder.optionsText.setText(item.options);
                holder.optionsText.setVisibility(View.VISIBLE);
            }
            else
            {
               	holder.optionsText.setVisibility(View.GONE);
            }
        
            // The formatted price goes into the currency field, and the separate price field is
            // hidden below.
            holder.currencyText.setText(item.price.format());

            // The thumbnail URL and the target width and height all use 96 dp converted by
            // AppUtil.dip2px.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, AppUtil.dip2px(activity, 96.0F)), holder.thumbnail, AppUtil.dip2px(activity, 96.0F), AppUtil.dip2px(activity, 96.0F) , null, 0);
        
            holder.priceText.setVisibility(View.GONE);
 
            // Touching the quantity stores this row's position and quantity in the cart view. The
            // touch listener returns false, so the click listener still runs.
            holder.quantityText.setOnTouchListener(new CartItemTouchListener(this, position));
            holder.quantityText.setOnClickListener(new QuantityClickListener(this));
            holder.quantityText.clearFocus();
            // Only the row whose position equals the cart view's selected position (when it is not
            // -1) takes focus, so that field keeps focus when rows are redrawn.
            if (WeShopCartView.getSelectedPosition(cartView) != -1 && WeShopCartView.getSelectedPosition(cartView) == position)
            {
                holder.quantityText.requestFocus();
            }
        
            // The check area, the submit text and the row body each get a listener bound to this
            // item and position.
            holder.checkArea.setOnClickListener(new ItemCheckClickListener(this, item, position));
       
            holder.submitText.setOnClickListener(new ItemSubmitClickListener(this, item, position)); 
       
            holder.itemHolder.setOnClickListener(new ItemClickListener(this, item));
           
        } //Supplier Info
        else
        {
        	// Supplier rows use the same selected flag. Only the check image itself is clickable,
        	// and it passes the position to SupplierCheckClickListener.
        	if (item.selected)
           		holder.checkImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshopcart_check));
        	else
           		holder.checkImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshopcart_uncheck));
           	holder.supplierText.setText(item.supplierName);
           	
           	holder.checkImage.setOnClickListener(new SupplierCheckClickListener(this, position));
        }
        	   
		// This may be a newly inflated view rather than convertView when the layout kinds did not
		// match.
		return v;
    }   
}
