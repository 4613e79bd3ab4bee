/*
 * Reaches the personal center view through the follow task and changes its user info and two text
 * views. Because it sets widget text, it must run on the thread that owns those views.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Runs on the view's handler after a successful follow. It marks the user followed, then updates
 * the fans count and the follow button.
 */
final class PersonalCenterFollowResultTask implements Runnable {
	private PersonalCenterFollowTask task;
	private ImageResult result;

	PersonalCenterFollowResultTask(PersonalCenterFollowTask task,
			ImageResult result) {
		this.task = task;
		this.result = result;

	}

	@Override
	public final void run() {
		// Example: with fansCount 41, the pre-increment below stores 42 in the user info, and the
		// label reads the fans string, a space and 42. Each run adds one.
		WeShopPersonalCenterView.getUserInfo(this.task.view).followed = true;
		// The label shows the count after the follow.
		WeShopPersonalCenterView.getFansCountText(this.task.view).setText(
				WeShopPersonalCenterView.getHostActivity(this.task.view).getResources().getString(
						R.string.fans)
						+ " " + ++WeShopPersonalCenterView.getUserInfo(this.task.view).fansCount);
		// The button gets the followed string with nothing appended.
		WeShopPersonalCenterView.getFollowButton(this.task.view).setText(
				WeShopPersonalCenterView.getHostActivity(this.task.view).getResources().getString(
						R.string.followed));
		// A null relation keeps the relation already stored.
		if (this.result.relation != null) {
			WeShopPersonalCenterView.getUserInfo(this.task.view).relation = this.result.relation;
		}
	}
}
