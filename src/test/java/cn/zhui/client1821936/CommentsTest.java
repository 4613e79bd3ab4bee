package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.openRootAction;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client1821936.view.WeShopCommentListView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.Comment;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Rule
    public final StandIn standIn = new StandIn();
    private BaseActivity activity;
    private WeShopCommentListView view;
    private ListView list;

    /**
     * Waits in three steps: until the view holds a comment page object, then a 100 ms pause, then
     * until the adapter holds exactly rows items. If rows is not the size of the first page,
     * waitFor keeps polling instead of passing. Focus is set on the view only after loading.
     */
    private void show(BaseActivity opened, int rows) throws Exception {
        activity = opened;
        view = (WeShopCommentListView) activity.container.getChildAt(0);
        list = WeShopCommentListView.getListView(view);
        waitFor(() -> WeShopCommentListView.getCommentPage(view) != null);
        Thread.sleep(100);
        waitFor(() -> list.getAdapter().getCount() == rows);
        shadowOf(activity).setCurrentFocus(view);
    }

    /** A comment list of this goods, opened as a launched action would open it. */
    private void open(String itemId, int rows) throws Exception {
        // Describes the comment screen as a launched action would: action type 200090, a
        // WsItemComments.json url for the given ItemID, and the same ID in actionParam.
        // BaseActivity reads the item from the "ActionItem" extra. For example, open("99", 0) asks
        // for goods 99, and the server refuses it with "No such goods".
        ActionItem item = new ActionItem();
        item.actionType = 200090;
        item.url = "http://127.0.0.1:" + Backend.PORT + "/weshop/item/WsItemComments.json?s=1&ItemID=" + itemId + "&TopicID=1";
        item.actionParam = "&ItemID=" + itemId;
        show(Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get(), rows);
    }

    /**
     * Passes no convertView, so each call builds a fresh row; clicks on it go to whatever handlers
     * the adapter attached.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String content(int position) {
        return ((TextView) row(position).findViewById(R.id.comment_content)).getText().toString();
    }

    /**
     * The send button is taken as the third child, index 2, of the edit box's parent, so a change
     * to that layout order breaks every posting test.
     */
    private void send(String text) {
        WeShopCommentListView.getCommentEdit(view).setText(text);
        ((android.view.ViewGroup) WeShopCommentListView.getCommentEdit(view).getParent()).getChildAt(2).performClick();
    }

    /**
     * Calls the backend directly and adds LoginStr from AppConfig.loginString. The "\\A" delimiter
     * makes the Scanner return the whole body as one token. Tests use it to seed comments and to
     * read stored ones back without going through the view.
     */
    private static String get(String path) throws Exception {
        return new Scanner(new URL("http://127.0.0.1:" + Backend.PORT + path + "&LoginStr=" + AppConfig.loginString).openStream())
                .useDelimiter("\\A").next();
    }

    /**
     * ProgressDialog extends AlertDialog, so without the second check a loading spinner would
     * satisfy the wait. The method is static and package-visible so other tests can reuse it.
     */
    static void waitForMessage(String message) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals(message, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void listLoadsAndPagesOnWhileScrolling() throws Exception {
        // Posts note0 to note19 as the logged-in user, then clears the login so the list is read
        // anonymously. Newest comes first, so row 0 is note19.
        AppConfig.loginString = MainTest.login();
        for (int i = 0; i < 20; i++) {
            get("/weshop/item/WsCommentAdd.json?ItemId=1&Content=note" + i);
        }
        AppConfig.loginString = "";
        show(openRootAction("Comments"), 20);
        assertEquals("note19", content(0));
        // Passes first visible 15, visible count 5 and total 20, which puts the last row on screen
        // and fetches the next page. That page adds the two stored comments, giving 22 rows with
        // "Fresh and fragrant" last, and marks lastPage.
        view.onScroll(15, 5, 20);
        waitFor(() -> list.getAdapter().getCount() == 22);
        assertEquals("Fresh and fragrant", content(21));
        assertTrue(WeShopCommentListView.getListView(view).lastPage);
    }

    @Test
    public void failedLoadShowsTheServersMessage() throws Exception {
        // Goods 99 gives an empty list, and the server's message appears in an alert dialog.
        open("99", 0);
        waitForMessage("No such goods");
    }

    @Test
    public void toggleShowsOwnCommentsOrToastsWhenThereAreNone() throws Exception {
        // The first toggle narrows the list to the user's one comment and switches the icon to
        // comments_own; the second toggle returns to both rows.
        AppConfig.loginString = MainTest.login();
        show(openRootAction("Comments"), 2);
        WeShopCommentListView.getToggleImage(view).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1 && !WeShopCommentListView.getProgressDialog(view).isShowing());
        assertEquals("Good value", content(0));
        assertEquals(R.drawable.comments_own, shadowOf(WeShopCommentListView.getToggleImage(view).getDrawable()).getCreatedFromResId());
        WeShopCommentListView.getToggleImage(view).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2 && !WeShopCommentListView.getProgressDialog(view).isShowing());
        // Both the login string and MyApplication.token are cleared, so the next toggle finds no
        // own comments: it shows a toast and leaves the 2 rows in place.
        AppConfig.loginString = MyApplication.token = "";
        WeShopCommentListView.getToggleImage(view).performClick();
        waitFor(() -> "You have no comments here".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void toggledCommentsReplaceTheRowsOnlyWhenTheListIsTold() throws Exception {
        AppConfig.loginString = MainTest.login();
        show(openRootAction("Comments"), 2);
        WeShopCommentListView.getToggleImage(view).performClick();
        // Polls up to 1500 times 10 ms for the own-comments flag. After a further 100 ms, row 1
        // must still show the old list, which proves the rows change only when the adapter is
        // later told; the count then drops to 1.
        for (int i = 0; i < 1500 && !WeShopCommentListView.isShowingOwn(view); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals("Fresh and fragrant", content(1));
        waitFor(() -> list.getAdapter().getCount() == 1 && !WeShopCommentListView.getProgressDialog(view).isShowing());
        assertEquals("Good value", content(0));
    }

    @Test
    public void toggleOnAFailedListEndsItsProgress() throws Exception {
        // A toggle on a list whose load failed must still close its progress dialog.
        open("99", 0);
        waitForMessage("No such goods");
        WeShopCommentListView.getToggleImage(view).performClick();
        waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
    }

    @Test
    public void replyThenPlainCommentGoFirstAndOnlyTheReplyKeepsItsTarget() throws Exception {
        AppConfig.loginString = MainTest.login();
        show(openRootAction("Comments"), 2);
        // The reply button prefills the commenter's handle. Both the reply and the plain comment
        // go to row 0 as they arrive. The server's page of size 2 then lists the plain comment
        // first with ReplyID "0" and the reply second with ReplyID "1".
        row(1).findViewById(R.id.reply_button).performClick();
        assertEquals("@Chen:", WeShopCommentListView.getCommentEdit(view).getText().toString());
        send("@Chen: thanks");
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("@Chen: thanks", content(0));
        send("plain");
        waitFor(() -> list.getAdapter().getCount() == 4);
        JSONObject comments = new JSONObject(get("/weshop/item/WsItemComments.json?ItemID=1&CurrentPage=1&PageSize=2"));
        assertEquals("0", comments.getJSONArray("Comments").getJSONObject(0).getString("ReplyID"));
        assertEquals("1", comments.getJSONArray("Comments").getJSONObject(1).getString("ReplyID"));
    }

    @Test
    public void firstCommentOnAnEmptyList() throws Exception {
        AppConfig.loginString = MainTest.login();
        // Goods 2 has no comments, so this checks that posting works when the list starts with
        // zero rows.
        open("2", 0);
        send("first");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("first", content(0));
    }

    @Test
    public void deletingOwnCommentFadesItOutAndOthersAreRefused() throws Exception {
        AppConfig.loginString = MainTest.login();
        show(openRootAction("Comments"), 2);
        // Lays the list out at 480×800 so its rows have on-screen size while a deletion removes
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ((Comment) list.getAdapter().getItem(1)).deletable = true;
        row(1).findViewById(R.id.delete_button).performClick();
        waitForMessage("This is not your comment");
        row(0).findViewById(R.id.delete_button).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Fresh and fragrant", content(0));
    }

    @Test
    public void approvalCountsUpOncePerReader() throws Exception {
        AppConfig.loginString = MainTest.login();
        // In the "Approve comments" mode the reply button is gone and the approval label counts 0.
        // A click on the label's parent raises it to 1 with an "Approved" toast, and an avatar tap
        // starts no activity.
        show(openRootAction("Approve comments"), 2);
        TextView label = row(0).findViewById(R.id.approval_label);
        assertEquals("Approve 0", label.getText().toString());
        assertEquals(View.GONE, row(0).findViewById(R.id.reply_button).getVisibility());
        ((View) label.getParent()).performClick();
        waitFor(() -> "Approved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Approve 1", label.getText().toString());
        row(0).findViewById(R.id.avatar).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void approvingOfflineShowsNoProgress() throws Exception {
        AppConfig.loginString = MainTest.login();
        show(openRootAction("Approve comments"), 2);
        // A null active network reads as offline, so approving must not even show the progress
        // dialog.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((View) row(0).findViewById(R.id.approval_label).getParent()).performClick();
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
    }

    @Test
    public void avatarOpensTheCommentersPage() throws Exception {
        // The avatar of row 1 opens action type 200009 with that commenter's hpUid.
        show(openRootAction("Comments"), 2);
        row(1).findViewById(R.id.avatar).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActionItem page = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(200009, page.actionType);
        assertEquals("&hpUid=1002", page.actionParam);
    }

    @Test
    public void resultTwoTwoTwoRefreshesTheList() throws Exception {
        // The comment is posted behind the view's back, so only the activity result (60234, 222)
        // can make the list reload with it first in 3 rows.
        show(openRootAction("Comments"), 2);
        AppConfig.loginString = MainTest.login();
        get("/weshop/item/WsCommentAdd.json?ItemId=1&Content=evaluated");
        activity.resultListener.onActivityResult(60234, 222, null);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("evaluated", content(0));
    }
}
