package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Opens the post's action and marks the personal center for a refresh.
 */
final class FeedPostClickListener
  implements View.OnClickListener
{
  private ProfileFeedAdapter adapter;
  private ShopSection item;

  FeedPostClickListener(ProfileFeedAdapter paramProfileFeedAdapter, ShopSection paramShopSection)
  {
    this.adapter = paramProfileFeedAdapter;
    this.item = paramShopSection;
  }

  public final void onClick(View paramView)
  {
    // post.action is read at click time, not when the listener was created.
    ActionLauncher.launch(this.adapter.activity, this.item.post.action, null);
    WeShopPersonalCenterView.setNeedRefresh(this.adapter.view, true);
  }
}
