package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * Handles group taps: a childless group selects its category, and any group updates its arrow.
 */
final class GroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  private ShopCategoryView owner;
  private ArrayList groups;

  GroupClickListener(ShopCategoryView paramShopCategoryView, ArrayList paramArrayList)
  {
    this.owner = paramShopCategoryView;
    this.groups = paramArrayList;
  }

  public final boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong)
  {
    ShopGroup localShopGroup = (ShopGroup)this.groups.get(paramInt);
    // A childless group acts like a child tap: clear search, close the panel, load shops for this
    // id.
    if (localShopGroup.children.size() == 0)
    {
      WeShopShopHomeView.getSearchEdit(this.owner.owner).setText("");
      this.owner.hide();
      WeShopShopHomeView.setCategoryId(this.owner.owner, localShopGroup.id);
      WeShopShopHomeView.setKeywords(this.owner.owner, "");
      WeShopShopHomeView localWeShopShopHomeView = this.owner.owner;
      ActionItem localActionItem = WeShopShopHomeView.getAction(this.owner.owner);
      localWeShopShopHomeView.loadShops(localActionItem, "", "");
    }
    // This is checked before the list toggles the group, so the icon follows the state from before
    // the tap.
    if (this.owner.listView.isGroupExpanded(paramInt))
      ((ImageView)paramView.findViewById(R.id.group_arrow)).setImageResource(R.drawable.category_arrow_closed);
    else
      ((ImageView)paramView.findViewById(R.id.group_arrow)).setImageResource(R.drawable.category_arrow_open);
    // Returning false lets ExpandableListView expand or collapse the group itself.
    return false;
  }
}
