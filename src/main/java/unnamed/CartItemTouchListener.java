package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client1821936.view.WeShopCartView;

/**
 * Stores the touched cart row and its current quantity on the cart view.
 */
final class CartItemTouchListener implements View.OnTouchListener
{
	  // Holds the class instance of the adapter for the shopping cart on the listview
	  private CartAdapter adapter;
	  
	  // Holds the position of the item selected on the listview
	  private int position;
	  
	  CartItemTouchListener (CartAdapter adapter, int position)
	  {
	     // Setting the current iteration of the adapter & position of the listview
		 this.adapter = adapter;
		 this.position = position;
	  }
	    
	  @Override
	  public final boolean onTouch(View v, MotionEvent event) 
	  {
		 // Setting the currently selected position in the listview with data retrieved from the cart
		 WeShopCartView.setSelectedPosition(adapter.cartView, position); 
		 // The position read back here is the one just set, so this row's item supplies the
		 // quantity.
		 WeShopCartView.setSelectedQuantity(adapter.cartView, adapter.items.get(WeShopCartView.getSelectedPosition(adapter.cartView)).quantity);
	     // Returning false leaves the event unconsumed, so the quantity field's click listener
	     // still receives it.
	     return false;
	  }		 	 		
   };
