package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * Lists goods two per row, each cell a square image with title and price.
 */
public final class PairAdapter extends BaseAdapter
{
  ArrayList<ItemPair> items = new ArrayList();
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopPersonalCenterView view;

  public PairAdapter(WeShopPersonalCenterView paramWeShopPersonalCenterView, BaseActivity paramBaseActivity, ArrayList<ItemPair> paramArrayList)
  {
    this.view = paramWeShopPersonalCenterView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Both items come from the same pair, so a row never mixes goods from different pairs.
    GoodsItem localGoodsItem1 = this.items.get(paramInt).left;
    GoodsItem localGoodsItem2 = this.items.get(paramInt).right;
    PersonalCenterItemHolder localPersonalCenterItemHolder2;
    if (paramView == null)
    {
      localPersonalCenterItemHolder2 = new PersonalCenterItemHolder(this.view);
      paramView = this.inflater.inflate(R.layout.personal_goods_item, null);
      localPersonalCenterItemHolder2.layoutFirst = ((LinearLayout)paramView.findViewById(R.id.left_cell));
      localPersonalCenterItemHolder2.imageFirst = ((ImageView)paramView.findViewById(R.id.left_image));
      localPersonalCenterItemHolder2.textFirst = ((TextView)paramView.findViewById(R.id.left_title));
      localPersonalCenterItemHolder2.textThird = ((TextView)paramView.findViewById(R.id.left_price));
      localPersonalCenterItemHolder2.layoutSecond = ((LinearLayout)paramView.findViewById(R.id.right_cell));
      localPersonalCenterItemHolder2.imageSecond = ((ImageView)paramView.findViewById(R.id.right_image));
      localPersonalCenterItemHolder2.textSecond = ((TextView)paramView.findViewById(R.id.right_title));
      localPersonalCenterItemHolder2.textFourth = ((TextView)paramView.findViewById(R.id.right_price));
      paramView.setTag(localPersonalCenterItemHolder2);
    }
    else
    {
      localPersonalCenterItemHolder2 = (PersonalCenterItemHolder)paramView.getTag();
    }
    // With no left item, null is returned even though a row view was inflated or reused.
    if (localGoodsItem1 == null)
    {
      paramView = null;
    }
    else
    {
      LinearLayout.LayoutParams localLayoutParams1 = (LinearLayout.LayoutParams)localPersonalCenterItemHolder2.imageFirst.getLayoutParams();
      // The cell side is (screen width − 15 dp) / 2. For example, a 1080 px screen with 15 dp as
      // 45 px gives (1080 − 45) / 2 = 517 px.
      localLayoutParams1.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2);
      localPersonalCenterItemHolder2.imageFirst.setLayoutParams(localLayoutParams1);
      // Only the first image is loaded, so imageUrls must hold at least one URL. The price must
      // also be non-null.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)localGoodsItem1.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2), localPersonalCenterItemHolder2.imageFirst, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
      localPersonalCenterItemHolder2.textFirst.setText(localGoodsItem1.title);
      localPersonalCenterItemHolder2.textThird.setText(localGoodsItem1.price.format());
      localPersonalCenterItemHolder2.layoutFirst.setOnClickListener(new PersonalCenterGoodsClickListener(this, localGoodsItem1));
      if (localGoodsItem2 == null)
      {
        // INVISIBLE rather than GONE keeps the empty slot, so the left cell stays at half width.
        localPersonalCenterItemHolder2.layoutSecond.setVisibility(View.INVISIBLE);
      }
      else
      {
        // The right cell is made visible again because the row may be recycled from a pair with no
        // right item.
        localPersonalCenterItemHolder2.layoutSecond.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)localPersonalCenterItemHolder2.imageSecond.getLayoutParams();
        localLayoutParams2.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2);
        localPersonalCenterItemHolder2.imageSecond.setLayoutParams(localLayoutParams2);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)localGoodsItem2.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2), localPersonalCenterItemHolder2.imageSecond, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
        localPersonalCenterItemHolder2.textSecond.setText(localGoodsItem2.title);
        localPersonalCenterItemHolder2.textFourth.setText(localGoodsItem2.price.format());
        // The right cell's listener is bound to the right item.
        localPersonalCenterItemHolder2.layoutSecond.setOnClickListener(new PersonalCenterGoodsClickListener(this, localGoodsItem2));
      }
    }
    return paramView;
  }
}
