/*
 * Exercises the module screens that BaseActivity hosts for root actions: native module pages, HTML
 * pages with their WebViewClient and download listener, action groups shown as list dialogs,
 * failed fetches, the paged favourites list, a form, and a content page with its tools. Most tests
 * open a root action through MainTest and read the view BaseActivity placed first in its
 * container. waitForDialog and started let them wait for a dialog or a started activity that
 * appears after the triggering call. The StandIn rule owns the backend; one test stops it and must
 * start a new one before it ends so later code finds it running.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.openRootAction;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import cn.zhui.client1821936.view.ActionView;
import cn.zhui.client1821936.view.CListView;
import cn.zhui.client1821936.view.ContentShowView;
import cn.zhui.client1821936.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ChooseFileChromeClient;
import unnamed.ModulePage;
import unnamed.ModulePageWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Waits until the latest dialog is a showing AlertDialog that is not a ProgressDialog.
     * ProgressDialog extends AlertDialog, so without that check a loading spinner would be taken
     * for the expected dialog.
     */
    static AlertDialog waitForDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Peeks first so the wait does not consume the intent, then takes it and returns its
     * "ActionItem" extra. getNextStartedActivity removes the intent, so each started intent can be
     * read only once.
     */
    static ActionItem started(BaseActivity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    @Test
    public void modulePageShowsItsActionsNatively() throws Exception {
        BaseActivity activity = openRootAction("Pages");
        ModulePageView page = (ModulePageView) activity.container.getChildAt(0);
        ViewGroup content = ModulePageView.getContentView(page);
        // The page is ready when its content holds two children; the WebView stays gone because
        // the page's actions are shown as native buttons.
        waitFor(() -> content.getChildCount() == 2);
        assertEquals(View.GONE, ModulePageView.getWebView(page).getVisibility());
        assertEquals("Shop home", ((Button) content.getChildAt(0)).getText().toString());
        content.getChildAt(0).performClick();
        assertEquals(200010, started(activity).actionType);
    }

    @Test
    public void htmlPageLinksDialDownloadAndOpenActionGroupsWhoseListLoadsMore() throws Exception {
        BaseActivity activity = openRootAction("About");
        ModulePageView page = (ModulePageView) activity.container.getChildAt(0);
        WebView web = ModulePageView.getWebView(page);
        // The HTML arrives through loadDataWithBaseURL, so the test waits until the shadow has
        // recorded that call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("About us"));
        ModulePageWebViewClient client = (ModulePageWebViewClient) shadowOf(web).getWebViewClient();
        // A tel: link is overridden and opened as ACTION_VIEW, while an http image link is not
        // overridden and is left to the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18936/img/x.png"));
        // A download prompts first; only after the positive button is pressed does an intent
        // carrying the download URL start.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18936/img/x.png", "", "", "image/png", 10);
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:18936/img/x.png", shadowOf(activity).getNextStartedActivity().getDataString());
        // An actiongroup: link starts an action whose parameter carries the group number, so
        // "actiongroup:3" gives PageID 3.
        client.shouldOverrideUrlLoading(web, "actiongroup:3");
        ActionItem group = started(activity);
        assertEquals("&PageID=3", group.actionParam);
        // The group's ActionItem is hosted in a new BaseActivity with an empty ModulePage extra,
        // and the group then shows as a list dialog of three entries.
        BaseActivity picks = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", group)
                .putExtra("ModulePage", new ModulePage(new org.json.JSONObject()))).setup().get();
        AlertDialog list = waitForDialog();
        assertEquals(3, list.getListView().getCount());
        // Tapping the third entry loads more. The test waits for an AlertDialog other than the
        // first list, then picks its first entry, which starts the item with ItemID 1.
        shadowOf(list).clickOnItem(2);
        // Comparing against the first list makes the wait end only once a new dialog has replaced
        // it.
        waitFor(() -> ShadowDialog.getLatestDialog() != list && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        shadowOf(waitForDialog()).clickOnItem(0);
        assertEquals("&ItemID=1", started(picks).actionParam);
    }

    @Test
    public void failingFetchOffersRetryThenExit() throws Exception {
        // Stopping the backend makes every fetch of the module page fail; a new backend is started
        // at the end of this test.
        standIn.backend.stop();
        // The ActionItem is built by hand to point the screen at the module page URL, so no root
        // action lookup is needed while the backend is down.
        ActionItem item = new ActionItem();
        item.actionType = 200170;
        item.pageUrl = "/weshop/app/WsModulePage.json";
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)
                .putExtra("ModulePage", new ModulePage(new org.json.JSONObject()))).setup().get();
        AlertDialog error = waitForDialog();
        // The error dialog's positive button retries. The retry fails again, and the negative
        // button of the new dialog exits, which finishes the activity.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        waitForDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        standIn.backend = Backend.start();
    }

    @Test
    public void favouritesNeedLoginThenPageOnAndReloadOnResult() throws Exception {
        main home = MainTest.startMain();
        // Before any login, the Favourites menu entry answers with an alert instead of the list.
        MainTest.menuEntry(home, "Favourites").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("Not logged in", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Logs in, then adds items 1 to 21 to the favourites by calling the backend directly,
        // which is one more than the 20 shown on the first page.
        AppConfig.loginString = MainTest.login();
        for (int i = 1; i <= 21; i++) {
            new URL("http://127.0.0.1:" + Backend.PORT + "/weshop/item/WsUserFavAdd.json?ItemId=" + i + "&LoginStr="
                    + AppConfig.loginString).openStream().close();
        }
        BaseActivity activity = openRootAction("Favourites");
        CListView view = (CListView) activity.container.getChildAt(0);
        assertEquals("My favourites", activity.getTitle().toString());
        assertEquals(20, CListView.getListAdapter(view).getCount());
        ListView list = (ListView) view.getChildAt(1);
        ((android.widget.AbsListView.OnScrollListener) shadowOf(list).getOnScrollListener()).onScroll(list, 15, 6, 21);
        waitFor(() -> CListView.getListAdapter(view).getCount() == 21);
        // A result for request code 60234 clears the list at once and then reloads it from the
        // first page.
        activity.resultListener.onActivityResult(60234, 0, null);
        assertEquals(0, CListView.getListAdapter(view).getCount());
        waitFor(() -> CListView.getListAdapter(view).getCount() >= 20);
        // The first child, above the list, starts main.
        view.getChildAt(0).performClick();
        assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formSendsItsFieldsAndOffersTheAnswersActions() throws Exception {
        BaseActivity activity = openRootAction("Feedback");
        ActionView form = (ActionView) activity.container.getChildAt(0);
        // The form is ready with three children: child 1 holds the message field, its counter and
        // its button, and child 2 holds the avatar and the send button.
        waitFor(() -> form.getChildCount() == 3);
        // The avatar opens its image, passing the image URL as the SourceID extra.
        form.getChildAt(2).findViewById(R.id.action_item_avatar).performClick();
        assertEquals("http://127.0.0.1:18936/img/feedback.png", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
        EditText message = form.getChildAt(1).findViewById(R.id.action_edit_text);
        // 150 characters are typed, but the field keeps only 140 and the counter shows 140/140.
        message.setText(new String(new char[150]).replace('\0', 'x'));
        assertEquals(140, message.length());
        assertEquals("140/140", ((TextView) form.getChildAt(1).findViewById(R.id.action_edit_counter)).getText().toString());
        message.setText("");
        // Sending an empty message from child 2's button shows an alert instead of posting.
        form.getChildAt(2).findViewById(R.id.action_item_button).performClick();
        assertEquals("Please write a message", shadowOf(waitForDialog()).getTitle().toString());
        ShadowDialog.getLatestDialog().dismiss();
        message.setText("Nice tea");
        // With text in place, the edit row's button posts the fields. The answer alert lists
        // actions: item 0 starts an action of type 200010, and item 1 finishes the activity.
        form.getChildAt(1).findViewById(R.id.action_edit_button).performClick();
        AlertDialog answer = waitForDialog();
        assertEquals("Thank you", shadowOf(answer).getTitle().toString());
        shadowOf(answer).clickOnItem(0);
        assertEquals(200010, started(activity).actionType);
        shadowOf(answer).clickOnItem(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentPageDragsItsToolsReturnsUploadsAndShowsAlerts() throws Exception {
        BaseActivity activity = openRootAction("Help");
        ContentShowView view = (ContentShowView) activity.container.getChildAt(0);
        WebView web = (WebView) view.getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Call us any day"));
        // A down and an up at the same point and time form a tap rather than a drag, so the
        // toolbar opens with the back tool hidden.
        long now = android.os.SystemClock.uptimeMillis();
        view.menu.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.menu.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, view.toolbar.getVisibility());
        assertEquals(View.GONE, view.goback.getVisibility());
        ChooseFileChromeClient chrome = (ChooseFileChromeClient) shadowOf(web).getWebChromeClient();
        android.net.Uri[] chosen = new android.net.Uri[1];
        // The callback stores the picked URI in a one-slot array, which the lambda can write
        // because the array reference is effectively final.
        chrome.openFileChooser(uri -> chosen[0] = (android.net.Uri) uri, "image/*");
        // The chooser is started for result with request code 1. Feeding back RESULT_OK with a
        // content URI hands that URI to the callback.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        shadowOf(activity).receiveResult(chooser.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/1")));
        assertEquals("content://media/1", chosen[0].toString());
        // A JavaScript alert is shown as a native AlertDialog carrying the same message.
        chrome.onJsAlert(web, "", "Saved", new android.webkit.JsResult(null) { });
        assertEquals("Saved", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Preparing a fresh menu puts the page's URL on the first item's intent.
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(activity);
        activity.onPrepareOptionsMenu(menu);
        assertEquals("http://127.0.0.1:18936/web/help.html", menu.getItem(0).getIntent().getDataString());
    }

    @Test
    public void contentPageTheStandInRefusesShowsItsMessage() throws Exception {
        main home = MainTest.startMain();
        ActionItem missing = new ActionItem();
        // Type 10 with a source id the backend has no page for; launching it from main shows the
        // backend's message in an alert.
        missing.actionType = 10;
        missing.sourceId = "nope";
        unnamed.ActionLauncher.launch(home, missing, null);
        assertEquals("No such page", shadowOf(waitForDialog()).getMessage().toString());
    }
}
