/*
 * Runs what PersonalCenterUnfollowTask posts on the view's handler. Every field it changes is
 * reached through the view's static accessors.
 */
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
  private ImageResult result;
  private PersonalCenterUnfollowTask task;

  PersonalCenterUnfollowResultTask(PersonalCenterUnfollowTask task, ImageResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    // Example: with fansCount 42, the pre-decrement below stores 41, and the label reads the fans
    // string, a space and 41. Each run removes one.
    WeShopPersonalCenterView.getUserInfo(this.task.view).followed = false;
    // The label shows the count after the unfollow.
    WeShopPersonalCenterView.getFansCountText(this.task.view).setText(WeShopPersonalCenterView.getHostActivity(this.task.view).getResources().getString(R.string.fans) + " " + --WeShopPersonalCenterView.getUserInfo(this.task.view).fansCount);
    // The follow string is joined directly with the literal TA, with no space between.
    WeShopPersonalCenterView.getFollowButton(this.task.view).setText(WeShopPersonalCenterView.getHostActivity(this.task.view).getResources().getString(R.string.follow) + "TA");
    // A null relation in the result keeps the stored relation.
    if (this.result.relation != null)
      WeShopPersonalCenterView.getUserInfo(this.task.view).relation = this.result.relation;
  }
}
