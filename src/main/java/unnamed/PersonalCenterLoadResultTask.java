package unnamed;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Runs on the view's handler after a successful fetch. It marks the state refreshed, then updates
 * the name and hint texts.
 */
final class PersonalCenterLoadResultTask implements Runnable {
	private PersonalCenterLoadTask task;
	private ImageResult response;

	PersonalCenterLoadResultTask(PersonalCenterLoadTask task,
			ImageResult response) {
		this.task = task;
		this.response = response;

	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getUserState(this.task.view).refreshed = true;
		// refreshCount is read and then incremented, so the first run shows 0 and the next shows
		// 1.
		WeShopPersonalCenterView.getNameView(this.task.view).setText(
				WeShopPersonalCenterView.getHostActivity(this.task.view).getResources().getString(
						2131165585)
						+ " " + WeShopPersonalCenterView.getUserState(this.task.view).refreshCount++);
		WeShopPersonalCenterView.getHintView(this.task.view).setText(
				WeShopPersonalCenterView.getHostActivity(this.task.view).getResources().getString(
						2131165587));
		// A null image keeps the image already stored.
		if (this.response.image != null) {
			WeShopPersonalCenterView.getUserState(this.task.view).image = this.response.image;
		}
	}
}
