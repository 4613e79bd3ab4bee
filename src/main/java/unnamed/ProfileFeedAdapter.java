/*
 * Renders a personal center feed of ShopSection entries in two layouts. Type 3 sections show a
 * product post with the author's avatar, name, subtitle, first product image and title. Type 4
 * sections show a text post with an optional flag icon and an image grid. getItemViewType maps
 * type 4 to view type 1 and everything else to 0, so post rows are only recycled into post rows.
 * Each row keeps its holder in the view tag and gets fresh click listeners for its section on
 * every bind.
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
import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class ProfileFeedAdapter extends BaseAdapter
{
  ArrayList<ShopSection> items = new ArrayList<>();
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopPersonalCenterView view;

  public ProfileFeedAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList<ShopSection> items)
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

  /**
   * Two view types, matching the 0 and 1 returned by getItemViewType; the list keeps a separate
   * recycle pool for each.
   */
  public final int getViewTypeCount()
  {
    return 2;
  }

  public final int getItemViewType(int position)
  {
    // For example, a type 4 section gives 1 and a type 3 section gives 0; any other type also
    // gives 0 and shares that pool.
    return this.items.get(position).type == 4 ? 1 : 0;
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View row = null;
    ShopSection section = this.items.get(position);
    if (section != null)
    {
      // Each case inflates its own layout only when convertView is null, then binds the section's
      // data into the holder.
      switch (section.type)
      {
      case 3:
      {
        FeedItemHolder holder;
        if (convertView == null)
        {
          holder = new FeedItemHolder(this.view);
          convertView = this.inflater.inflate(R.layout.feed_product_item, null);
          holder.avatar = ((RoundImageView)convertView.findViewById(R.id.avatar));
          holder.tagText = ((TextView)convertView.findViewById(R.id.feed_tag));
          holder.nameText = ((TextView)convertView.findViewById(R.id.label));
          holder.subtitleText = ((TextView)convertView.findViewById(R.id.comment_content));
          holder.contentText = ((TextView)convertView.findViewById(R.id.feed_content));
          holder.divider = convertView.findViewById(R.id.feed_divider);
          holder.extraLayout = ((LinearLayout)convertView.findViewById(R.id.feed_extra));
          holder.imageLayout = ((LinearLayout)convertView.findViewById(R.id.feed_image_box));
          holder.image = ((ImageView)convertView.findViewById(R.id.feed_image));
          convertView.setTag(holder);
        }
        else
        {
          holder = (FeedItemHolder)convertView.getTag();
        }
        // Product rows always hide the divider, tag and extra area.
        holder.divider.setVisibility(View.GONE);
        holder.tagText.setVisibility(View.GONE);
        holder.extraLayout.setVisibility(View.GONE);
        // The avatar is requested at 50 dp, converted with dip2px, for both the URL size and the
        // target width and height. A null or empty URL skips loading.
        if ((section.user.avatarUrl != null) && (!section.user.avatarUrl.equals("")))
          this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, section.user.avatarUrl, AppUtil.dip2px(this.activity, 50.0F)), holder.avatar, AppUtil.dip2px(this.activity, 50.0F), AppUtil.dip2px(this.activity, 50.0F), null, 0);
        // Text fields are only set when the value is non-empty; otherwise the view keeps its
        // current text.
        if ((section.user.name != null) && (!section.user.name.equals("")))
          holder.nameText.setText(section.user.name);
        if ((section.subtitle != null) && (!section.subtitle.equals("")))
          holder.subtitleText.setText(section.subtitle);
        // Loads the first product image sized to the image box's current width and height; with no
        // URLs nothing is loaded.
        if ((section.product.imageUrls != null) && (section.product.imageUrls.size() > 0))
          this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, section.product.imageUrls.get(0), holder.imageLayout.getWidth()), holder.image, holder.imageLayout.getWidth(), holder.imageLayout.getHeight(), null, 0);
        if ((section.product.title != null) && (!section.product.title.equals("")))
          holder.contentText.setText(section.product.title);
        // Tapping the image runs a FeedProductClickListener for this section.
        holder.image.setOnClickListener(new FeedProductClickListener(this, section));
        break;
      }
      case 4:
      {
        FeedPostHolder holder;
        if (convertView == null)
        {
          holder = new FeedPostHolder(this.view);
          convertView = this.inflater.inflate(R.layout.feed_post_item, null);
          holder.avatar = ((RoundImageView)convertView.findViewById(R.id.avatar));
          holder.tagText = ((TextView)convertView.findViewById(R.id.feed_tag));
          holder.nameText = ((TextView)convertView.findViewById(R.id.label));
          holder.subtitleText = ((TextView)convertView.findViewById(R.id.comment_content));
          holder.contentText = ((TextView)convertView.findViewById(R.id.feed_content));
          holder.divider = convertView.findViewById(R.id.feed_divider);
          holder.actionLayout = ((LinearLayout)convertView.findViewById(R.id.feed_action));
          convertView.findViewById(R.id.feed_image_box);
          holder.flagIcon = ((ImageView)convertView.findViewById(R.id.feed_flag));
          holder.imageGrid = ((LayoutImageView)convertView.findViewById(R.id.content_image));
          convertView.setTag(holder);
        }
        else
        {
          holder = (FeedPostHolder)convertView.getTag();
        }
        holder.divider.setVisibility(View.GONE);
        holder.tagText.setVisibility(View.GONE);
        if ((section.user.avatarUrl != null) && (!section.user.avatarUrl.equals("")))
          this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, section.user.avatarUrl, AppUtil.dip2px(this.activity, 50.0F)), holder.avatar, AppUtil.dip2px(this.activity, 50.0F), AppUtil.dip2px(this.activity, 50.0F), null, 0);
        if ((section.user.name != null) && (!section.user.name.equals("")))
          holder.nameText.setText(section.user.name);
        if ((section.subtitle != null) && (!section.subtitle.equals("")))
          holder.subtitleText.setText(section.subtitle);
        // The post text is set unconditionally, unlike the other text fields.
        holder.contentText.setText(section.post.text);
        if (section.post.flagged)
          holder.flagIcon.setVisibility(View.VISIBLE);
        else
          holder.flagIcon.setVisibility(View.GONE);
        // The action area's listener is rebuilt on each bind so it refers to the section now
        // shown.
        holder.actionLayout.setOnClickListener(new FeedPostClickListener(this, section));
        // A non-null URL list shows the grid with one ImageItem per URL, in order, even when the
        // list is empty; a null list hides the grid. The break inside the if skips the hide step.
        if (section.post.imageUrls != null)
        {
          holder.imageGrid.setVisibility(View.VISIBLE);
          ArrayList<ImageItem> images = new ArrayList<>();
          for (int i = 0; i < section.post.imageUrls.size(); i++)
          {
            ImageItem image = new ImageItem();
            image.url = section.post.imageUrls.get(i);
            images.add(image);
          }
          holder.imageGrid.setImageResource(this.activity, images);
          break;
        }
        holder.imageGrid.setVisibility(View.GONE);
        break;
      }
      default:
        break;
      }
      row = convertView;
    }
    return row;
  }
}
