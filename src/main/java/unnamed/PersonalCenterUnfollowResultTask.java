package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Runnable that updates the follow state, fan-count label and follow button of the owner's
 * personal center view.
 */
final class PersonalCenterUnfollowResultTask
  implements Runnable
{
  private ImageResult info;
  private PersonalCenterUnfollowTask owner;

  PersonalCenterUnfollowResultTask(PersonalCenterUnfollowTask paramOwner, ImageResult paramImageResult)
  {
    this.owner = paramOwner;
    this.info = paramImageResult;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getUserInfo(this.owner.centerView).followed = false;
    // The label shows the count after the unfollow.
    WeShopPersonalCenterView.getFansCountText(this.owner.centerView).setText(WeShopPersonalCenterView.getHostActivity(this.owner.centerView).getResources().getString(R.string.fans) + " " + --WeShopPersonalCenterView.getUserInfo(this.owner.centerView).fansCount);
    WeShopPersonalCenterView.getFollowButton(this.owner.centerView).setText(WeShopPersonalCenterView.getHostActivity(this.owner.centerView).getResources().getString(R.string.follow) + "TA");
    // A null relation in the result keeps the stored relation.
    if (this.info.relation != null)
      WeShopPersonalCenterView.getUserInfo(this.owner.centerView).relation = this.info.relation;
  }
}
