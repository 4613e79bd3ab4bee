/*
 * Applies a fetched OrderCountResponse to the user info view on the UI thread, where
 * OrderCountLoadTask posts it. It hides the loading indicator and then sets each of the five count
 * badges from the matching field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopUserInfoView;

final class OrderCountUpdateTask
        implements Runnable {
    /**
     * Gives access to the shared WeShopUserInfoView; only its userInfoView is read.
     */
    private OrderCountLoadTask task;
    private OrderCountResponse result;

    OrderCountUpdateTask(OrderCountLoadTask task, OrderCountResponse result) {
        this.task = task;
        this.result = result;
    }

    // Each count badge is shown only when its count is positive.
    public final void run() {
        // The loading view is hidden first, whatever the counts are.
        WeShopUserInfoView.getLoadingView(task.userInfoView).setVisibility(View.GONE);
        if (result.firstCount > 0) {
            WeShopUserInfoView.getFirstCountView(task.userInfoView).setVisibility(View.VISIBLE);
            // Adding "" makes a String; TextView.setText(int) would treat the number as a resource
            // id instead. E.g. a count of 3 shows "3".
            WeShopUserInfoView.getFirstCountView(task.userInfoView).setText(result.firstCount + "");
        } else {
            // A count of zero or below hides the badge, so a badge set by an earlier load does not
            // stay visible.
            WeShopUserInfoView.getFirstCountView(task.userInfoView).setVisibility(View.GONE);
        }
        if (result.secondCount > 0) {
            WeShopUserInfoView.getSecondCountView(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getSecondCountView(task.userInfoView).setText(result.secondCount + "");
        } else {
            WeShopUserInfoView.getSecondCountView(task.userInfoView).setVisibility(View.GONE);
        }
        if (result.thirdCount > 0) {
            WeShopUserInfoView.getThirdCountView(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getThirdCountView(task.userInfoView).setText(result.thirdCount + "");
        } else {
            WeShopUserInfoView.getThirdCountView(task.userInfoView).setVisibility(View.GONE);
        }
        if (result.fourthCount > 0) {
            WeShopUserInfoView.getFourthCountView(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFourthCountView(task.userInfoView).setText(result.fourthCount + "");
        } else {
            WeShopUserInfoView.getFourthCountView(task.userInfoView).setVisibility(View.GONE);
        }
        if (result.fifthCount > 0) {
            WeShopUserInfoView.getFifthCountView(task.userInfoView).setVisibility(View.VISIBLE);
            WeShopUserInfoView.getFifthCountView(task.userInfoView).setText(result.fifthCount + "");
        } else {
            WeShopUserInfoView.getFifthCountView(task.userInfoView).setVisibility(View.GONE);
        }

    }
}
