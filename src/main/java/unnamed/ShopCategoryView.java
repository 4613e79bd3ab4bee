/*
 * Slide-in category panel for the shop home view: an expandable list topped by a header label from
 * the category_all string, plus a footer, filled through setGroups. show and hide play the open
 * and close animations, gated by the expanded and animating flags. Child and group taps call hide
 * before reloading shops on the owner.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopCategoryView extends RelativeLayout
{
  CategoryAdapter adapter;
  boolean animating = false;
  boolean expanded = false;
  LinearLayout footer;
  ExpandableListView listView;
  final WeShopShopHomeView owner;
  private Animation closeAnim;
  private Animation openAnim;

  public ShopCategoryView(WeShopShopHomeView owner, Context context)
  {
    super(context);
    this.owner = owner;
    inflate(context, R.layout.shop_category_view, this);
    this.listView = ((ExpandableListView)findViewById(R.id.category_list));
    TextView header = new TextView(context);
    header.setBackgroundColor(context.getResources().getColor(R.color.category_header));
    // The padding and the size 20 are raw values: setPadding takes pixels and setTextSize takes
    // scaled pixels.
    header.setPadding(20, 15, 5, 5);
    header.setTextSize(20.0F);
    header.setTextColor(Resources.getSystem().getColor(android.R.color.white));
    header.setText(context.getResources().getString(R.string.category_all));
    // The header is added here, before setGroups calls setAdapter.
    this.listView.addHeaderView(header);
    this.footer = ((LinearLayout)findViewById(R.id.category_footer));
    // show() runs openAnim and hide() runs closeAnim. openAnim's listener sets expanded when it
    // ends.
    this.closeAnim = AnimationUtils.loadAnimation(context, R.anim.panel_out);
    this.openAnim = AnimationUtils.loadAnimation(context, R.anim.panel_in);
    // This 400 ms matches the delay that ShopCategoryOpenAnimationListener posts; change both together.
    this.openAnim.setDuration(400L);
    this.openAnim.setAnimationListener(new ShopCategoryOpenAnimationListener(this));
    this.closeAnim.setAnimationListener(new ShopCategoryCloseAnimationListener(this));
    this.footer.setOnClickListener(new FooterClickListener(this));
    header.setOnClickListener(new HeaderClickListener(this));
  }

  public final void hide()
  {
    // Runs only while the panel is open and no animation is in progress, so repeated calls are
    // ignored.
    if ((this.expanded) && (!this.animating))
    {
      this.footer.setVisibility(View.GONE);
      this.listView.setVisibility(View.GONE);
      this.listView.startAnimation(this.closeAnim);
    }
  }

  public final void setGroups(BaseActivity activity, ArrayList<ShopGroup> groups)
  {
    // Each call builds a new adapter over the given list, replacing any earlier one.
    this.adapter = new CategoryAdapter(this, activity, groups);
    this.listView.setAdapter(this.adapter);
    // Groups with children start expanded. Groups without children stay collapsed and act as
    // direct category choices in GroupClickListener.
    for (int i = 0; i < groups.size(); i++)
      if (groups.get(i).children.size() != 0)
        this.listView.expandGroup(i);
    this.listView.setOnGroupClickListener(new GroupClickListener(this, groups));
  }

  public final void show()
  {
    // Runs only while the panel is closed and idle; the visibility is set first so the animation
    // plays on a shown list.
    if ((!this.expanded) && (!this.animating))
    {
      this.listView.setVisibility(View.VISIBLE);
      this.listView.startAnimation(this.openAnim);
    }
  }
}
