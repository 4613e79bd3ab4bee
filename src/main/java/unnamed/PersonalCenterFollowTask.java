/*
 * Calls ApiClient.addFollow with the view's host activity and the viewed user's id on whatever
 * thread runs it. It then hands a successful ImageResult to a PersonalCenterFollowResultTask on
 * the view's handler.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Follows the homepage's user off the UI thread. Only a successful result is posted to the
 * view's handler.
 */
public final class PersonalCenterFollowTask  implements Runnable{
	
	final WeShopPersonalCenterView view;
	public PersonalCenterFollowTask(final WeShopPersonalCenterView view){
		
		this.view = view;
	}
	@Override
	public final void run() {
		// An unsuccessful status posts nothing, and any exception is only printed, so the UI stays
		// as it was.
		try {
			// The user info must already be loaded, since the user id is read from it here.
			ImageResult response = ApiClient.addFollow(WeShopPersonalCenterView.getHostActivity(view),
					WeShopPersonalCenterView.getUserInfo(view).user.id);

			if (response.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(
						new PersonalCenterFollowResultTask(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
