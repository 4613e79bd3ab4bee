/*
 * Two goods items for one PairAdapter row; the right slot may be null.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

public final class ItemPair
{
  public GoodsItem left;
  public GoodsItem right;

  public ItemPair(WeShopPersonalCenterView view)
  {
  }
}
