/*
 * Handles taps on category group rows. A group without children acts as a final category and
 * triggers a shop reload. Every tap also flips the row's arrow image before the list does its own
 * expand or collapse.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.util.ArrayList;

final class GroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  private ShopCategoryView owner;
  private ArrayList<ShopGroup> groups;

  GroupClickListener(ShopCategoryView owner, ArrayList<ShopGroup> groups)
  {
    this.owner = owner;
    this.groups = groups;
  }

  public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id)
  {
    ShopGroup group = this.groups.get(groupPosition);
    if (group.children.size() == 0)
    {
      WeShopShopHomeView.getSearchEdit(this.owner.owner).setText("");
      this.owner.hide();
      WeShopShopHomeView.setCategoryId(this.owner.owner, group.id);
      WeShopShopHomeView.setKeywords(this.owner.owner, "");
      this.owner.owner.loadShops(WeShopShopHomeView.getAction(this.owner.owner), "", "");
    }
    // The group is still in its old state here, so an expanded group gets the closed arrow because
    // it is about to collapse.
    if (this.owner.listView.isGroupExpanded(groupPosition))
      ((ImageView)view.findViewById(R.id.group_arrow)).setImageResource(R.drawable.category_arrow_closed);
    else
      ((ImageView)view.findViewById(R.id.group_arrow)).setImageResource(R.drawable.category_arrow_open);
    // Returning false lets ExpandableListView carry out its default toggle.
    return false;
  }
}
