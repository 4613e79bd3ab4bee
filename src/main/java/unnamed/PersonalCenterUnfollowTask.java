/*
 * Calls ApiClient.removeFollow with the host activity and the viewed user's id. It posts a
 * PersonalCenterUnfollowResultTask to the view's handler only when the status is successful.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Unfollows the homepage's user off the UI thread; only a successful answer is posted to the view.
 */
public final class PersonalCenterUnfollowTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterUnfollowTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // The user info must already be loaded, since the user id is read from it here.
            ImageResult result = ApiClient.removeFollow(WeShopPersonalCenterView.getHostActivity(view),
                    WeShopPersonalCenterView.getUserInfo(view).user.id);
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterUnfollowResultTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
