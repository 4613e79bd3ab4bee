package unnamed;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * Unfollows the homepage's user off the UI thread; only a successful answer is posted to the view.
 */
public final class PersonalCenterUnfollowTask implements Runnable {
    final WeShopPersonalCenterView centerView;

    public PersonalCenterUnfollowTask(WeShopPersonalCenterView centerView) {
        this.centerView = centerView;
    }

    @Override
    public final void run() {
        try {
            ImageResult result = ApiClient.removeFollow(WeShopPersonalCenterView.getHostActivity(centerView),
                    WeShopPersonalCenterView.getUserInfo(centerView).user.id);
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(centerView).post(new PersonalCenterUnfollowResultTask(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
