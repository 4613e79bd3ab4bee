/*
 * Turns the stored cart result into the cart list. A null group list, or a successful result with
 * no groups, shows the empty-cart layout and hides the list parts. Otherwise the groups are
 * flattened into one item list, with a supplier header item before each group's items when there
 * is more than one group, and a new CartAdapter is set on the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable 
{
    private WeShopCartView view;
    
    public CartRefreshTask(WeShopCartView view)
    {
       this.view = view;
    }
    
    @Override
    public final void run()
    {
        // A failed status with a non-null empty group list does not match here. It goes to the
        // else branch and produces an empty list.
        if (WeShopCartView.getCartResult(view).groups == null || (WeShopCartView.getCartResult(view).status.success && WeShopCartView.getCartResult(view).groups.size() == 0)) 
        {
            view.findViewById(R.id.weshopcartlinearlayout1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.weshopcartsupplierlinearlayout1).setVisibility(View.GONE);
            view.findViewById(R.id.weshopcartitemlayout).setVisibility(View.GONE);
            view.findViewById(R.id.shopcartbottombar).setVisibility(View.GONE);
        } 
        else 
        {
            ArrayList<CartGroup> groups = WeShopCartView.getCartResult(view).groups;
            // The view's item list is replaced on every run, so a refresh never appends to old
            // rows.
            WeShopCartView.setCartItems(view, new ArrayList<CartItem>());
            
            for (int i = 0; i < groups.size(); i++)
            {
                // The supplier is shown as a header row: a cart item without a price
                CartItem header = new CartItem();
                header.supplierId = groups.get(i).supplierId;
                header.supplierName = groups.get(i).supplierName;
                header.supplierDescription = groups.get(i).supplierDescription;
            
                // With a single group no header is added. For example, groups of 2 and 3 items
                // give 7 rows (2 headers), while one group of 3 items gives 3 rows.
                if (WeShopCartView.getCartResult(view).groups.size() != 1)
                {
                    WeShopCartView.getCartItems(view).add(header);
                }
            
                for (int j = 0; j < groups.get(i).items.size(); j++)
                {
                    WeShopCartView.getCartItems(view).add(groups.get(i).items.get(j));
                }
            }
            
            // The total is reset to 0.00 alongside the new adapter, whose constructor sets every
            // selection-map entry to false.
            WeShopCartView.getTotalText(view).setText("0.00");
            
            // The adapter is stored through a static setter without a view argument and read back
            // with getCartAdapter().
            WeShopCartView.setCartAdapter(new CartAdapter(view, WeShopCartView.getActivity(view), WeShopCartView.getCartItems(view))); 

            WeShopCartView.getCartList(view).setAdapter(WeShopCartView.getCartAdapter());
        }
    }
}
