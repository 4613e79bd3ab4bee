/*
 * Tests the logged-in user center and another user's homepage, both reached through main's entries
 * against the local backend. center() logs in and opens the user center, and chen() taps a
 * commenter's avatar and builds the started intent into its own BaseActivity, whose controller
 * lets tests pause and resume it. Both store the opened activity in the shared field that next()
 * and receiveResult() act on. Lookups go through find(), which fails the test when no view shows
 * exactly the given text, and through next(), which waits for a started activity and consumes it.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.openRootAction;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client1821936.view.WeShopCommentListView;
import cn.zhui.client1821936.view.WeShopPersonalCenterView;
import cn.zhui.client1821936.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.HomePageResult;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Only chen() sets this; center() leaves it untouched.
     */
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;

    /** Alice's user center, opened from main's entry. */
    private WeShopUserInfoView center() throws Exception {
        // The entry is opened only after logging in, because when opened logged out it shows the
        // server's message instead.
        AppConfig.loginString = MainTest.login();
        activity = openRootAction("User center");
        return (WeShopUserInfoView) activity.container.getChildAt(0);
    }

    /** The view under the root that shows exactly this text. */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so "My homepage" would also match
        // "My homepage: 1 posts"; the filter keeps exact text only, and get(0) throws when nothing
        // is left, which turns a bare find() into an assertion.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
        return found.get(0);
    }

    private static Intent next(Activity from) throws Exception {
        // Activities start after background loads, hence the wait; getNextStartedActivity() then
        // removes the intent, so the next call sees the one after it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static ActionItem action(Intent intent) {
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /** Chen's homepage, opened from his comment in main's comment list. */
    private WeShopPersonalCenterView chen() throws Exception {
        BaseActivity comments = openRootAction("Comments");
        ListView list = WeShopCommentListView.getListView((WeShopCommentListView) comments.container.getChildAt(0));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The list holds two comments, and the avatar in row 1 opens that commenter's homepage.
        list.getAdapter().getView(1, null, list).findViewById(R.id.avatar).performClick();
        // The started intent becomes a real activity with its own controller, and it replaces the
        // shared activity field, so later started-activity checks look at the homepage.
        controller = Robolectric.buildActivity(BaseActivity.class, next(comments)).setup();
        activity = controller.get();
        return (WeShopPersonalCenterView) activity.container.getChildAt(0);
    }

    @Test
    public void userCenterShowsTheUserReloadsItsSectionAndClosesOnLogout() throws Exception {
        WeShopUserInfoView view = center();
        // Waiting for the avatar first gives the page time to fill in before the text lookups.
        waitFor(() -> WeShopUserInfoView.getAvatarView(view).getDrawable() != null);
        find(view, "Alice");
        find(view, "My homepage: 1 posts");
        find(view, "My homepage").performClick();
        Intent own = next(activity);
        assertEquals("Alice", ((HomePageResult) own.getSerializableExtra("HomePage")).user.name);
        // Coming back from the homepage, even canceled, makes the view load its shop info, after
        // which the section shows.
        shadowOf(activity).receiveResult(own, Activity.RESULT_CANCELED, null);
        waitFor(() -> WeShopUserInfoView.getShopInfo(view) != null);
        assertEquals(View.VISIBLE, WeShopUserInfoView.getSectionView(view).getVisibility());
        find(view, "Options").performClick();
        Intent options = next(activity);
        assertTrue(options.getBooleanExtra("isFromUserInfo", false));
        // Result code 10099 with isFromUserInfo set is expected to close the user center.
        shadowOf(activity).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderBadgesShowTheCountsAndLoadAgainAfterMyOrders() throws Exception {
        WeShopUserInfoView view = center();
        // The badge counts are read only after the loading view is gone.
        waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
        assertEquals("1", WeShopUserInfoView.getFirstCountView(view).getText().toString());
        assertEquals(View.GONE, WeShopUserInfoView.getSecondCountView(view).getVisibility());
        assertEquals("2", WeShopUserInfoView.getThirdCountView(view).getText().toString());
        find(view, "My orders").performClick();
        Intent orders = next(activity);
        assertEquals(232, action(orders).actionType);
        assertEquals("FilterType=6", action(orders).actionParam);
        // Coming back from My orders, even canceled, shows the loading view again at once and
        // reloads the counts.
        shadowOf(activity).receiveResult(orders, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, WeShopUserInfoView.getLoadingView(view).getVisibility());
        waitFor(() -> WeShopUserInfoView.getLoadingView(view).getVisibility() == View.GONE);
    }

    @Test
    public void commentersAvatarOpensTheirHomepage() throws Exception {
        WeShopPersonalCenterView view = chen();
        find(view, "Chen");
        assertEquals("Fans 0", WeShopPersonalCenterView.getFansCountText(view).getText().toString());
        assertEquals("Follow TA", WeShopPersonalCenterView.getFollowButton(view).getText().toString());
    }

    @Test
    public void goodsGridShowsTwoARowAndLoadsAgainOnReturn() throws Exception {
        WeShopPersonalCenterView view = chen();
        // The goods list is child 4 of the homepage view, and child 3 is the indicator that moves
        // between the tabs.
        ListView list = (ListView) view.getChildAt(4);
        assertEquals(10, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Dragon Well green tea", ((TextView) row.findViewById(R.id.left_title)).getText().toString());
        assertEquals("¥32.00", ((TextView) row.findViewById(R.id.right_price)).getText().toString());
        // Row images load asynchronously, hence the wait; the left cell of row 0 is the first
        // good, ItemID=1.
        waitFor(() -> ((ImageView) row.findViewById(R.id.left_image)).getDrawable() != null);
        row.findViewById(R.id.left_cell).performClick();
        assertEquals("&ItemID=1", action(shadowOf(activity).getNextStartedActivity()).actionParam);
        // Pausing and resuming reloads the goods, and the progress view shows until the load ends.
        controller.pause().resume();
        assertEquals(View.VISIBLE, WeShopPersonalCenterView.getProgressView(view).getVisibility());
        waitFor(() -> WeShopPersonalCenterView.getProgressView(view).getVisibility() == View.GONE);
    }

    @Test
    public void postsTabShowsTheFeedWhoseEntriesOpenTheirActions() throws Exception {
        WeShopPersonalCenterView view = chen();
        ListView list = (ListView) view.getChildAt(4);
        find(view, "Posts").performClick();
        // The indicator's translationX reaches half the screen width for Posts and returns to 0
        // for Goods, so waiting on it shows that the switch has finished.
        waitFor(() -> view.getChildAt(3).getTranslationX() == activity.screenWidth / 2);
        View post = list.getAdapter().getView(0, null, list);
        assertEquals("Spring tea has arrived", ((TextView) post.findViewById(R.id.feed_content)).getText().toString());
        assertEquals(View.VISIBLE, post.findViewById(R.id.feed_flag).getVisibility());
        assertEquals(2, ((ViewGroup) ((ViewGroup) post.findViewById(R.id.content_image)).getChildAt(0)).getChildCount());
        post.findViewById(R.id.feed_action).performClick();
        assertEquals(200010, action(shadowOf(activity).getNextStartedActivity()).actionType);
        View product = list.getAdapter().getView(1, null, list);
        assertEquals("Dragon Well green tea", ((TextView) product.findViewById(R.id.feed_content)).getText().toString());
        product.findViewById(R.id.feed_image).performClick();
        assertEquals("&ItemID=1", action(shadowOf(activity).getNextStartedActivity()).actionParam);
        find(view, "Goods").performClick();
        waitFor(() -> view.getChildAt(3).getTranslationX() == 0);
    }

    @Test
    public void followAndUnfollowCountTheFans() throws Exception {
        // chen() does not log in, so this test logs in before calling it, and follow and unfollow
        // then run as the logged-in user.
        AppConfig.loginString = MainTest.login();
        WeShopPersonalCenterView view = chen();
        TextView fans = WeShopPersonalCenterView.getFansCountText(view), button = WeShopPersonalCenterView.getFollowButton(view);
        button.performClick();
        waitFor(() -> "Following".equals(button.getText().toString()));
        assertEquals("Fans 1", fans.getText().toString());
        // Following also updates the held user info, so relation reads mutual, and the fan count
        // goes from 0 to 1 and back to 0 on unfollow.
        assertEquals("mutual", WeShopPersonalCenterView.getUserInfo(view).relation);
        button.performClick();
        waitFor(() -> "Follow TA".equals(button.getText().toString()));
        assertEquals("Fans 0", fans.getText().toString());
    }

    @Test
    public void userCenterWhileLoggedOutShowsTheServersMessage() throws Exception {
        // The rule leaves the app logged out, so the entry gets the server's refusal as a toast
        // and starts nothing.
        main home = MainTest.startMain();
        MainTest.menuEntry(home, "User center").performClick();
        waitFor(() -> "Not logged in".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homepageOfAnUnknownUserShowsTheServersMessage() throws Exception {
        main home = MainTest.startMain();
        // An action item is built by hand for a user id the backend does not know, and launching
        // it should show the server's error alert, which is waited for past any spinner.
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        item.actionParam = "&hpUid=9999";
        ActionLauncher.launch(home, item, null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("No such user", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
