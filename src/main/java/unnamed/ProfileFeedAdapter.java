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

/**
 * Feed adapter for the personal center. Only section types 3 (product) and 4 (post) are bound.
 */
public final class ProfileFeedAdapter extends BaseAdapter
{
  ArrayList<ShopSection> items = new ArrayList();
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopPersonalCenterView view;

  public ProfileFeedAdapter(WeShopPersonalCenterView paramWeShopPersonalCenterView, BaseActivity paramBaseActivity, ArrayList<ShopSection> paramArrayList)
  {
    this.view = paramWeShopPersonalCenterView;
    this.activity = paramBaseActivity;
    // The caller's list is held as is, not copied, so later changes to it show after
    // notifyDataSetChanged.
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

  public final int getViewTypeCount()
  {
    return 2;
  }

  public final int getItemViewType(int paramInt)
  {
    return this.items.get(paramInt).type == 4 ? 1 : 0;
  }

  public final long getItemId(int paramInt)
  {
    // The position is the id, so ids shift when items are inserted or removed.
    return paramInt;
  }

  /**
   * The holder cast relies on a recycled view having been inflated for the same section type.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = null;
    ShopSection localShopSection = this.items.get(paramInt);
    // A null section yields a null view.
    if (localShopSection != null)
    {
      switch (localShopSection.type)
      {
      case 3:
      {
        FeedItemHolder localFeedItemHolder2;
        // Views are looked up once per inflated row and then cached in the tag holder.
        if (paramView == null)
        {
          localFeedItemHolder2 = new FeedItemHolder(this.view);
          paramView = this.inflater.inflate(R.layout.feed_product_item, null);
          localFeedItemHolder2.avatar = ((RoundImageView)paramView.findViewById(R.id.avatar));
          localFeedItemHolder2.tagText = ((TextView)paramView.findViewById(R.id.feed_tag));
          localFeedItemHolder2.nameText = ((TextView)paramView.findViewById(R.id.label));
          localFeedItemHolder2.subtitleText = ((TextView)paramView.findViewById(R.id.comment_content));
          localFeedItemHolder2.contentText = ((TextView)paramView.findViewById(R.id.feed_content));
          localFeedItemHolder2.divider = paramView.findViewById(R.id.feed_divider);
          localFeedItemHolder2.extraLayout = ((LinearLayout)paramView.findViewById(R.id.feed_extra));
          localFeedItemHolder2.imageLayout = ((LinearLayout)paramView.findViewById(R.id.feed_image_box));
          localFeedItemHolder2.image = ((ImageView)paramView.findViewById(R.id.feed_image));
          paramView.setTag(localFeedItemHolder2);
        }
        else
        {
          localFeedItemHolder2 = (FeedItemHolder)paramView.getTag();
        }
        // Divider, tag and extra layout are hidden again on every bind because rows are recycled.
        localFeedItemHolder2.divider.setVisibility(View.GONE);
        localFeedItemHolder2.tagText.setVisibility(View.GONE);
        localFeedItemHolder2.extraLayout.setVisibility(View.GONE);
        // Null or empty values leave the widget as it is. The avatar is requested as a 50 dp
        // square.
        if ((localShopSection.user.avatarUrl != null) && (!localShopSection.user.avatarUrl.equals("")))
          this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localShopSection.user.avatarUrl, AppUtil.dip2px(this.activity, 50.0F)), localFeedItemHolder2.avatar, AppUtil.dip2px(this.activity, 50.0F), AppUtil.dip2px(this.activity, 50.0F), null, 0);
        if ((localShopSection.user.name != null) && (!localShopSection.user.name.equals("")))
          localFeedItemHolder2.nameText.setText(localShopSection.user.name);
        if ((localShopSection.subtitle != null) && (!localShopSection.subtitle.equals("")))
          localFeedItemHolder2.subtitleText.setText(localShopSection.subtitle);
        // Only the first product image is shown. It is sized to the image layout, whose width and
        // height are 0 before its first layout pass.
        if ((localShopSection.product.imageUrls != null) && (localShopSection.product.imageUrls.size() > 0))
          this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)localShopSection.product.imageUrls.get(0), localFeedItemHolder2.imageLayout.getWidth()), localFeedItemHolder2.image, localFeedItemHolder2.imageLayout.getWidth(), localFeedItemHolder2.imageLayout.getHeight(), null, 0);
        if ((localShopSection.product.title != null) && (!localShopSection.product.title.equals("")))
          localFeedItemHolder2.contentText.setText(localShopSection.product.title);
        // The listener is replaced on every bind so a recycled row opens its current section.
        localFeedItemHolder2.image.setOnClickListener(new FeedProductClickListener(this, localShopSection));
        break;
      }
      case 4:
      {
        FeedPostHolder localPersonalCenterHeaderHolder2;
        if (paramView == null)
        {
          localPersonalCenterHeaderHolder2 = new FeedPostHolder(this.view);
          paramView = this.inflater.inflate(R.layout.feed_post_item, null);
          localPersonalCenterHeaderHolder2.avatar = ((RoundImageView)paramView.findViewById(R.id.avatar));
          localPersonalCenterHeaderHolder2.tagText = ((TextView)paramView.findViewById(R.id.feed_tag));
          localPersonalCenterHeaderHolder2.nameText = ((TextView)paramView.findViewById(R.id.label));
          localPersonalCenterHeaderHolder2.subtitleText = ((TextView)paramView.findViewById(R.id.comment_content));
          localPersonalCenterHeaderHolder2.contentText = ((TextView)paramView.findViewById(R.id.feed_content));
          localPersonalCenterHeaderHolder2.divider = paramView.findViewById(R.id.feed_divider);
          localPersonalCenterHeaderHolder2.actionLayout = ((LinearLayout)paramView.findViewById(R.id.feed_action));
          paramView.findViewById(R.id.feed_image_box);
          localPersonalCenterHeaderHolder2.flagIcon = ((ImageView)paramView.findViewById(R.id.feed_flag));
          localPersonalCenterHeaderHolder2.imageGrid = ((LayoutImageView)paramView.findViewById(R.id.content_image));
          paramView.setTag(localPersonalCenterHeaderHolder2);
        }
        else
        {
          localPersonalCenterHeaderHolder2 = (FeedPostHolder)paramView.getTag();
        }
        localPersonalCenterHeaderHolder2.divider.setVisibility(View.GONE);
        localPersonalCenterHeaderHolder2.tagText.setVisibility(View.GONE);
        if ((localShopSection.user.avatarUrl != null) && (!localShopSection.user.avatarUrl.equals("")))
          this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localShopSection.user.avatarUrl, AppUtil.dip2px(this.activity, 50.0F)), localPersonalCenterHeaderHolder2.avatar, AppUtil.dip2px(this.activity, 50.0F), AppUtil.dip2px(this.activity, 50.0F), null, 0);
        if ((localShopSection.user.name != null) && (!localShopSection.user.name.equals("")))
          localPersonalCenterHeaderHolder2.nameText.setText(localShopSection.user.name);
        if ((localShopSection.subtitle != null) && (!localShopSection.subtitle.equals("")))
          localPersonalCenterHeaderHolder2.subtitleText.setText(localShopSection.subtitle);
        // The post text is set even when null or empty, unlike the other text fields.
        localPersonalCenterHeaderHolder2.contentText.setText(localShopSection.post.text);
        // The flag icon is set both ways because the row may be recycled from a flagged post.
        if (localShopSection.post.flagged)
          localPersonalCenterHeaderHolder2.flagIcon.setVisibility(View.VISIBLE);
        else
          localPersonalCenterHeaderHolder2.flagIcon.setVisibility(View.GONE);
        localPersonalCenterHeaderHolder2.actionLayout.setOnClickListener(new FeedPostClickListener(this, localShopSection));
        // Null imageUrls hides the grid. An empty list still shows it with no images.
        if (localShopSection.post.imageUrls != null)
        {
          localPersonalCenterHeaderHolder2.imageGrid.setVisibility(View.VISIBLE);
          ArrayList localArrayList = new ArrayList();
          for (int i = 0; i < localShopSection.post.imageUrls.size(); i++)
          {
            ImageItem localImageItem = new ImageItem();
            localImageItem.url = ((String)localShopSection.post.imageUrls.get(i));
            localArrayList.add(localImageItem);
          }
          localPersonalCenterHeaderHolder2.imageGrid.setImageResource(this.activity, localArrayList);
          break;
        }
        localPersonalCenterHeaderHolder2.imageGrid.setVisibility(View.GONE);
        break;
      }
      default:
        break;
      }
      // Other section types return the passed-in convertView unchanged, which may be null.
      localView = paramView;
    }
    return localView;
  }
}
