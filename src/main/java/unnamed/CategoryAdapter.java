/*
 * Feeds the shop category panel's expandable list. Each ShopGroup in the list given by
 * ShopCategoryView becomes a group row, and each entry in its children list becomes a child row.
 * Rows reuse recycled views through holder objects kept in the view tag. Every child row gets a
 * ChildClickListener bound to that child, which applies the category and reloads shops.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;

import java.util.ArrayList;

final class CategoryAdapter extends BaseExpandableListAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  final ShopCategoryView owner;
  private ArrayList groups = new ArrayList();

  public CategoryAdapter(ShopCategoryView owner, BaseActivity activity, ArrayList groups)
  {
    this.owner = owner;
    this.activity = activity;
    // The same list object is passed to GroupClickListener by ShopCategoryView.setGroups, so a
    // group position means the same item in both.
    this.groups = groups;
    this.inflater = LayoutInflater.from(activity);
  }

  public final Object getChild(int groupPosition, int childPosition)
  {
    return ((ShopGroup)this.groups.get(groupPosition)).children.get(childPosition);
  }

  public final long getChildId(int groupPosition, int childPosition)
  {
    // Ids are just positions, which is why hasStableIds reports false.
    return childPosition;
  }

  public final int getChildrenCount(int groupPosition)
  {
    return ((ShopGroup)this.groups.get(groupPosition)).children.size();
  }

  public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
  {
    ChildHolder holder;
    // A new row is inflated only when there is no recycled view; otherwise the holder stored in
    // its tag is reused.
    if (convertView == null)
    {
      holder = new ChildHolder(this.owner);
      convertView = this.inflater.inflate(R.layout.category_child_item, null);
      holder.nameText = ((TextView)convertView.findViewById(R.id.label));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ChildHolder)convertView.getTag();
    }
    ShopChild child = ((ShopGroup)this.groups.get(groupPosition)).children.get(childPosition);
    // A null or empty name leaves the label's current text unchanged.
    if ((child.name != null) && (!child.name.equals("")))
      holder.nameText.setText(child.name);
    // The listener is replaced on every bind because a recycled row may now show a different
    // child.
    convertView.setOnClickListener(new ChildClickListener(this, child));
    return convertView;
  }

  public final Object getGroup(int groupPosition)
  {
    return this.groups.get(groupPosition);
  }

  public final int getGroupCount()
  {
    return this.groups.size();
  }

  public final long getGroupId(int groupPosition)
  {
    return groupPosition;
  }

  public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
  {
    GroupHolder holder;
    if (convertView == null)
    {
      holder = new GroupHolder(this.owner);
      convertView = this.inflater.inflate(R.layout.category_group_item, null);
      holder.nameText = ((TextView)convertView.findViewById(R.id.label));
      holder.arrowIcon = ((ImageView)convertView.findViewById(R.id.group_arrow));
      convertView.setTag(holder);
    }
    else
    {
      holder = (GroupHolder)convertView.getTag();
    }
    ShopGroup group = (ShopGroup)this.groups.get(groupPosition);
    // INVISIBLE rather than GONE keeps the arrow's space, so labels of groups without children
    // line up with the others.
    if (group.children.size() == 0)
      holder.arrowIcon.setVisibility(View.INVISIBLE);
    else
      holder.arrowIcon.setVisibility(View.VISIBLE);
    if ((group.name != null) && (!group.name.equals("")))
      holder.nameText.setText(group.name);
    return convertView;
  }

  public final boolean hasStableIds()
  {
    return false;
  }

  public final boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return true;
  }
}
