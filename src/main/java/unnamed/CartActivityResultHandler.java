/*
 * Reacts to results of activities started from the cart view. Request 60123 with result 10009
 * reloads the cart. For request 60234, when everything was selected, it clears the select-all
 * state, reloads the cart and shows the unchecked select-all image.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCartView;

public final class CartActivityResultHandler implements ActivityResultListener
{
    private WeShopCartView view;
      
    public CartActivityResultHandler(WeShopCartView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 60123 && resultCode == 10009)
        {
            WeShopCartView.loadCart(view);
        }
		// 60234 is the request code FavListLoadTask passes to startActivityForResult. Here any
		// resultCode is accepted.
		if (requestCode==60234)
		{
			if(WeShopCartView.isAllSelected(view))
			{
				WeShopCartView.setAllSelected(view,false);
				WeShopCartView.loadCart(view);
			WeShopCartView.getSelectAllImage(view).setImageDrawable(WeShopCartView.getActivity(view).getResources().getDrawable(R.drawable.weshopcart_uncheck));
			}
		}
    }
}
