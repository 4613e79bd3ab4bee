/*
 * Shows goods as a two-column grid: each ItemPair becomes one row whose left and right cells show
 * an image, a title and a formatted price. Tapping a cell runs a PersonalCenterGoodsClickListener
 * for that item. Row views are recycled with their PersonalCenterItemHolder stored in the tag.
 * Each bind resizes the images from the personal center view's screen width.
 */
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

public final class PairAdapter extends BaseAdapter
{
  ArrayList<ItemPair> items = new ArrayList<>();
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopPersonalCenterView view;

  public PairAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList<ItemPair> items)
  {
    this.view = view;
    this.activity = activity;
    this.items = items;
    this.inflater = LayoutInflater.from(this.activity);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    GoodsItem left = this.items.get(position).left;
    GoodsItem right = this.items.get(position).right;
    PersonalCenterItemHolder holder;
    if (convertView == null)
    {
      holder = new PersonalCenterItemHolder(this.view);
      convertView = this.inflater.inflate(R.layout.personal_goods_item, null);
      holder.leftCell = ((LinearLayout)convertView.findViewById(R.id.left_cell));
      holder.leftImage = ((ImageView)convertView.findViewById(R.id.left_image));
      holder.leftTitle = ((TextView)convertView.findViewById(R.id.left_title));
      holder.leftPrice = ((TextView)convertView.findViewById(R.id.left_price));
      holder.rightCell = ((LinearLayout)convertView.findViewById(R.id.right_cell));
      holder.rightImage = ((ImageView)convertView.findViewById(R.id.right_image));
      holder.rightTitle = ((TextView)convertView.findViewById(R.id.right_title));
      holder.rightPrice = ((TextView)convertView.findViewById(R.id.right_price));
      convertView.setTag(holder);
    }
    else
    {
      holder = (PersonalCenterItemHolder)convertView.getTag();
    }
    if (left == null)
    {
      convertView = null;
    }
    else
    {
      LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams)holder.leftImage.getLayoutParams();
      // Cell size is (screen width - dip2px(15)) / 2 with integer division. For example, a width
      // of 1080 and a 45 px margin give (1080 - 45) / 2 = 517. The same value sets the image
      // height and is passed to the loader as both width and height, so the images are square.
      leftParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2);
      holder.leftImage.setLayoutParams(leftParams);
      // Uses only the first image URL, so each item must carry at least one.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, left.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2), holder.leftImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
      holder.leftTitle.setText(left.title);
      holder.leftPrice.setText(left.price.format());
      // The listener is rebuilt on each bind because a recycled row may now hold a different item.
      holder.leftCell.setOnClickListener(new PersonalCenterGoodsClickListener(this, left));
      if (right == null)
      {
        // INVISIBLE, unlike GONE, keeps the empty right cell's layout space.
        holder.rightCell.setVisibility(View.INVISIBLE);
      }
      else
      {
        // Made visible again because a recycled row may come from an earlier row whose right cell
        // was hidden.
        holder.rightCell.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams)holder.rightImage.getLayoutParams();
        rightParams.height = ((WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2);
        holder.rightImage.setLayoutParams(rightParams);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, right.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2), holder.rightImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, (WeShopPersonalCenterView.getScreenWidth(this.view) - AppUtil.dip2px(this.activity, 15.0F)) / 2, null, 0);
        holder.rightTitle.setText(right.title);
        holder.rightPrice.setText(right.price.format());
        // The right cell's listener is bound to the right item.
        holder.rightCell.setOnClickListener(new PersonalCenterGoodsClickListener(this, right));
      }
    }
    return convertView;
  }
}
