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

/**
 * Two-level category adapter. Groups are ShopGroup and their children are ShopChild.
 */
final class CategoryAdapter extends BaseExpandableListAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  final ShopCategoryView owner;
  private ArrayList groups = new ArrayList();

  public CategoryAdapter(ShopCategoryView paramShopCategoryView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.owner = paramShopCategoryView;
    this.activity = paramBaseActivity;
    // The caller's list is held, not copied, the same list GroupClickListener indexes.
    this.groups = paramArrayList;
    this.inflater = LayoutInflater.from(paramBaseActivity);
  }

  public final Object getChild(int paramInt1, int paramInt2)
  {
    return ((ShopGroup)this.groups.get(paramInt1)).children.get(paramInt2);
  }

  public final long getChildId(int paramInt1, int paramInt2)
  {
    // Ids are positions, which fits hasStableIds returning false.
    return paramInt2;
  }

  public final int getChildrenCount(int paramInt)
  {
    return ((ShopGroup)this.groups.get(paramInt)).children.size();
  }

  public final View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    ChildHolder localChildHolder;
    // Child rows cache their name view in the tag holder.
    if (paramView == null)
    {
      localChildHolder = new ChildHolder(this.owner);
      paramView = this.inflater.inflate(R.layout.category_child_item, null);
      localChildHolder.nameText = ((TextView)paramView.findViewById(R.id.label));
      paramView.setTag(localChildHolder);
    }
    else
    {
      localChildHolder = (ChildHolder)paramView.getTag();
    }
    ShopChild localShopChild = ((ShopGroup)this.groups.get(paramInt1)).children.get(paramInt2);
    // A null or empty name leaves the recycled row's text unchanged.
    if ((localShopChild.name != null) && (!localShopChild.name.equals("")))
      localChildHolder.nameText.setText(localShopChild.name);
    // The click is handled on the row view and rebound each time to the current child.
    paramView.setOnClickListener(new ChildClickListener(this, localShopChild));
    return paramView;
  }

  public final Object getGroup(int paramInt)
  {
    return ((ShopGroup)this.groups.get(paramInt));
  }

  public final int getGroupCount()
  {
    return this.groups.size();
  }

  public final long getGroupId(int paramInt)
  {
    return paramInt;
  }

  public final View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    GroupHolder localGroupHolder;
    if (paramView == null)
    {
      localGroupHolder = new GroupHolder(this.owner);
      paramView = this.inflater.inflate(R.layout.category_group_item, null);
      localGroupHolder.nameText = ((TextView)paramView.findViewById(R.id.label));
      localGroupHolder.arrowIcon = ((ImageView)paramView.findViewById(R.id.group_arrow));
      paramView.setTag(localGroupHolder);
    }
    else
    {
      localGroupHolder = (GroupHolder)paramView.getTag();
    }
    ShopGroup localShopGroup = (ShopGroup)this.groups.get(paramInt);
    // INVISIBLE keeps the arrow's space, so group names stay aligned whether or not a group has
    // children.
    if (localShopGroup.children.size() == 0)
      localGroupHolder.arrowIcon.setVisibility(View.INVISIBLE);
    else
      localGroupHolder.arrowIcon.setVisibility(View.VISIBLE);
    // A null or empty group name leaves the recycled text unchanged.
    if ((localShopGroup.name != null) && (!localShopGroup.name.equals("")))
      localGroupHolder.nameText.setText(localShopGroup.name);
    return paramView;
  }

  public final boolean hasStableIds()
  {
    return false;
  }

  public final boolean isChildSelectable(int paramInt1, int paramInt2)
  {
    return true;
  }
}
