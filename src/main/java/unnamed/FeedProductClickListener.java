/*
 * Same flow as the post listener, but for a product row: the adapter supplies the activity and the
 * view, and the section supplies the product whose action runs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Opens the product's action and marks the personal center for a refresh.
 */
final class FeedProductClickListener
  implements View.OnClickListener
{
  private ProfileFeedAdapter adapter;
  private ShopSection section;

  FeedProductClickListener(ProfileFeedAdapter adapter, ShopSection section)
  {
    this.adapter = adapter;
    this.section = section;
  }

  public final void onClick(View v)
  {
    // product.action is read at click time, not when the listener was created.
    ActionLauncher.launch(this.adapter.activity, this.section.product.action, null);
    // Only a flag is set; no reload runs inside the click.
    WeShopPersonalCenterView.setNeedRefresh(this.adapter.view, true);
  }
}
