/*
 * Covers the social pages opened from main's root actions: a post's comments and the replies to
 * one of them, retry and exit when comments fail to load, a person's page of cards, the friend
 * dynamics feed and a message history. Lists fill in the background, so each check first waits on
 * the adapter count or item type, and pages that need a user log in first. The helpers read rows
 * built fresh from the adapter, and alertAfter() finds the next real alert, skipping any progress
 * spinner.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.openRootAction;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client1821936.view.WeShopFriendDynamicView;
import cn.zhui.client1821936.view.WeShopMessageHistroyListView;
import cn.zhui.client1821936.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.Comment;
import unnamed.HistoryScrollListener;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private static void tap(ListView list, int position) {
        // The id passed equals the position, so the list's item click listener sees an ordinary
        // tap on that row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String comment(ListView list, int position) {
        // Items of these adapters are Comment objects, and the cast fails if a row holds anything
        // else.
        return ((Comment) list.getAdapter().getItem(position)).content;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The alert shown after the given one, other than a spinner. */
    private static AlertDialog alertAfter(AlertDialog before) throws Exception {
        // ProgressDialog extends AlertDialog, so spinners are skipped, and passing null accepts
        // the first non-spinner alert.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void postPagesItsCommentsAndListsTheRepliesOfOne() throws Exception {
        WeiboDetailPageView page = (WeiboDetailPageView) openRootAction("Post").container.getChildAt(0);
        ListView list = WeiboDetailPageView.getListView(page);
        // The first load shows 6 entries; after position 5 is tapped, a Comment appears there,
        // which shows that more were loaded.
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("Which hill is it from?", comment(list, 0));
        tap(list, 5);
        waitFor(() -> list.getAdapter().getItem(5) instanceof Comment);
        assertEquals("Tasting on Sunday", comment(list, 5));
        tap(list, 0);
        // Tapping a comment swaps in the page's second adapter with 2 replies, and onClick(null)
        // returns to the 6 comment entries.
        waitFor(() -> list.getAdapter() == WeiboDetailPageView.getSecondAdapter(page) && list.getAdapter().getCount() == 2);
        assertEquals("West Lake", comment(list, 0));
        page.onClick(null);
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void postCommentsThatFailToLoadOfferRetryThenExit() throws Exception {
        BaseActivity activity = openRootAction("Post");
        ListView list = WeiboDetailPageView.getListView((WeiboDetailPageView) activity.container.getChildAt(0));
        waitFor(() -> list.getAdapter().getCount() == 6);
        standIn.backend.stop();
        // The field is nulled, so the rule's after() does not stop the backend a second time.
        standIn.backend = null;
        tap(list, 5);
        AlertDialog error = alertAfter(null);
        assertEquals(activity.getString(R.string.page_error), shadowOf(error).getTitle().toString());
        // Positive retries, which fails again and shows a second alert; negative on that one
        // exits, and the looper is idled so the finish happens before the check.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        alertAfter(error).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personPageCardsOpenTheirPicturesAndActions() throws Exception {
        BaseActivity activity = openRootAction("Chen's page");
        // The list is child 1 of the page's root group, and its two cards are a post and a
        // product.
        ListView list = (ListView) ((ViewGroup) activity.container.getChildAt(0)).getChildAt(1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Chen", activity.getTitle().toString());
        View post = list.getAdapter().getView(0, null, list), product = list.getAdapter().getView(1, null, list);
        assertEquals("Spring tea has arrived", text(post, R.id.subtitle));
        post.findViewById(R.id.photo).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
        // The photo opens the image dialog activity, passing the picture's source path.
        assertTrue(picture.getStringExtra("SourceID").contains("/img/post"));
        assertEquals("Dragon Well green tea", text(product, R.id.extra_title));
        assertEquals("Posted: 2026-12-01 09:00", text(product, R.id.date));
        product.performClick();
        assertEquals(200003, ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
    }

    @Test
    public void friendDynamicsShowPostsAndProductsReloadAndLoadNoMoreAfterTheLast() throws Exception {
        AppConfig.loginString = MainTest.login();
        BaseActivity activity = openRootAction("Friend dynamics");
        WeShopFriendDynamicView view = (WeShopFriendDynamicView) activity.container.getChildAt(0);
        ListView list = WeShopFriendDynamicView.getListView(view);
        assertEquals("Spring tea has arrived", text(list.getAdapter().getView(0, null, list), R.id.feed_content));
        assertEquals("¥68.00", text(list.getAdapter().getView(1, null, list), R.id.feed_tag));
        // With 2 rows all visible from the first, the feed is at its end; after the looper runs,
        // the page index is still 1, so no further page was requested.
        view.onScroll(0, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, WeShopFriendDynamicView.getPageIndex(view));
        // The current list object is kept, so the wait can tell when reload() has put a new one in
        // its place.
        ArrayList shown = WeShopFriendDynamicView.getDynamics(view);
        activity.reloadCallback.reload();
        waitFor(() -> {
            // Each poll moves the main looper's clock by 100 ms, so delayed work from the reload
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return WeShopFriendDynamicView.getDynamics(view) != shown;
        });
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void messagesLoadOlderOnesSendOneAndShowARefusal() throws Exception {
        AppConfig.loginString = MainTest.login();
        WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) openRootAction("Messages with Chen").container.getChildAt(0);
        ListView list = WeShopMessageHistroyListView.getListView(view);
        waitFor(() -> list.getAdapter().getCount() >= 5);
        // Reporting every row as visible from the top asks the history for older messages, which
        // adds one row.
        new HistoryScrollListener(view).onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("Hello Chen", comment(list, 0));
        // The send button is child 1 of the view's second child.
        View send = ((ViewGroup) view.getChildAt(1)).getChildAt(1);
        view.setMessage("See you on Sunday");
        send.performClick();
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("See you on Sunday", comment(list, 6));
        // The input is cleared after sending, so the second tap sends an empty message and gets
        // the refusal alert.
        assertEquals("", view.getMessage());
        send.performClick();
        assertEquals("Please write a message", shadowOf(alertAfter(null)).getMessage().toString());
    }
}
