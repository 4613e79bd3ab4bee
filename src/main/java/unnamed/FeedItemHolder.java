/*
 * Caches the views of a product feed row (type 3 in ProfileFeedAdapter), so a recycled row is
 * rebound without repeated findViewById lookups; the adapter fills every field right after
 * inflating.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopPersonalCenterView;

public final class FeedItemHolder
{
  RoundImageView avatar;
  TextView tagText;
  TextView nameText;
  TextView subtitleText;
  TextView contentText;
  LinearLayout extraLayout;
  View divider;
  LinearLayout imageLayout;
  ImageView image;

  FeedItemHolder(WeShopPersonalCenterView view)
  {
  }
}
