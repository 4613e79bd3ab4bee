/*
 * Handles a tap on a category child row. It closes the category panel, clears the shop home's
 * search text and keywords, stores the child's id as the category id, and reloads shops with the
 * home view's current action and empty extra arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopShopHomeView;

final class ChildClickListener
  implements View.OnClickListener
{
  private CategoryAdapter adapter;
  private ShopChild child;

  ChildClickListener(CategoryAdapter adapter, ShopChild child)
  {
    this.adapter = adapter;
    this.child = child;
  }

  public final void onClick(View view)
  {
    this.adapter.owner.hide();
    WeShopShopHomeView.getSearchEdit(this.adapter.owner.owner).setText("");
    WeShopShopHomeView.setCategoryId(this.adapter.owner.owner, this.child.id);
    WeShopShopHomeView.setKeywords(this.adapter.owner.owner, "");
    this.adapter.owner.owner.loadShops(WeShopShopHomeView.getAction(this.adapter.owner.owner), "", "");
  }
}
