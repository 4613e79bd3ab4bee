/*
 * Recomputes the detail page's total whenever the quantity changes. It reads the picker's current
 * value rather than the quantity argument, multiplies it by the unit price and formats it to two
 * decimals after the item's currency. For example, 3 × 12.5 gives the currency followed by
 * "37.50".
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class PriceUpdateListener implements QuantityListener
{
    
    private WeShopDetailPageView view;
    
    public PriceUpdateListener(WeShopDetailPageView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onQuantityChanged(int quantity)
    {	
        
        WeShopDetailPageView.getTotalPriceText(view).setText(WeShopDetailPageView.getDetail(view).item.price.currency +
                            String.format("%.2f",WeShopDetailPageView.getQuantityPicker(view).getValue() * WeShopDetailPageView.getUnitPrice(view)));
    }	
};
