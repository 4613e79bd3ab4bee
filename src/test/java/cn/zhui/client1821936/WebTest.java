/*
 * Robolectric tests of the screens that main's menu entries start: web pages with their ad, the
 * HTML mode, the picture preview and viewer, and the media player. Each test gets its intent from
 * open(), which taps an entry of a fresh main and takes the activity that click asked to start,
 * then builds the target activity from that intent. Loading runs off the test thread, so tests
 * poll with waitFor, often on loaded(), which finds the URL that the window's first WebView last
 * loaded. The standIn rule serves the pages (as shownPage says) and holds a backend that one test
 * stops midway.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.startMain;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * JUnit needs a rule field to be public. The field is final but its backend is not, because
     * adPictureThatCannotBeFetchedLeavesNoAdAndThePageLoads stops it and sets it to null.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /** Taps main's menu entry of this title and returns the screen it starts. */
    private static Intent open(String title) throws Exception {
        // A new main is started on every call, so each intent comes from a fresh menu.
        main home = startMain();
        MainTest.menuEntry(home, title).performClick();
        // Gives null if the click started no activity.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Searches depth-first, in child order, for the first WebView and gives that view's last
     * loaded URL. A WebView that has loaded nothing yet gives null, and the search then goes on
     * with later siblings. A null result overall means no WebView has loaded anything, which is
     * what the waitFor calls poll on.
     */
    private static String loaded(View view) {
        if (view instanceof WebView) {
            return shadowOf((WebView) view).getLastLoadedUrl();
        }
        // The instanceof test in the condition makes a leaf view run no rounds, so the cast is
        // only reached on a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = loaded(((ViewGroup) view).getChildAt(i));
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    /** The page that PhoneGap shows for this intent, as the stand-in serves it, once loaded; its ad was shown just now. */
    static String shownPage(Intent intent) throws Exception {
        // Storing the current time under LastAdvPopupDate before the activity is built is what the
        // doc means by the ad having been shown just now. commit() writes synchronously, so the
        // value is in place before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("LastAdvPopupDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).commit();
        PhoneGap page = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        // Page loading is asynchronous, so this waits until some WebView in the window has a URL.
        waitFor(() -> loaded(page.getWindow().getDecorView()) != null);
        // The \A delimiter matches only at the start of input, so next() returns the whole body as
        // one token. An empty body makes next() throw NoSuchElementException.
        return new Scanner(new URL(loaded(page.getWindow().getDecorView())).openStream()).useDelimiter("\\A").next();
    }

    /**
     * Touch dispatch makes the view post its click rather than run it. Idling the main looper
     * afterwards lets the click handler run before the caller asserts.
     */
    private static void tap(View view) {
        // Both events share eventTime 0 and the point (10,10), so the pair counts as a tap with no
        // movement.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webPageShowsItsAdFirstWhoseTapOpensItsAction() throws Exception {
        Intent intent = open("News");
        PhoneGap page = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        // The field and its drawable are both filled in asynchronously. Checking the field first
        // avoids a NullPointerException while polling.
        waitFor(() -> page.adImage != null && page.adImage.getDrawable() != null);
        page.adImage.performClick();
        Intent action = shadowOf(page).getNextStartedActivity();
        // The started intent must carry a serialized ActionItem whose actionType is 200003. If the
        // extra is missing, the test fails with a NullPointerException rather than an assertion.
        assertEquals(200003, ((ActionItem) action.getSerializableExtra("ActionItem")).actionType);
        // The web page only counts as shown once the window's WebView has last loaded exactly the
        // intent's url extra.
        waitFor(() -> intent.getStringExtra("url").equals(loaded(page.getWindow().getDecorView())));
        assertEquals(View.GONE, page.adLayout.getVisibility());
        // Nothing in this test wrote this preference beforehand, unlike shownPage, so a value here
        // shows that the screen itself recorded the ad as shown.
        assertNotNull(page.getSharedPreferences("login", 0).getString("LastAdvPopupDate", null));
    }

    @Test
    public void adPictureThatCannotBeFetchedLeavesNoAdAndThePageLoads() throws Exception {
        Intent intent = open("News");
        // Only create() runs here, so start, resume and visible wait until the backend is down.
        ActivityController<PhoneGap> controller = Robolectric.buildActivity(PhoneGap.class, intent).create();
        PhoneGap page = controller.get();
        // Polls up to 500 × 10 ms, about 5 s, for adConfig. If it never arrives, the loop just
        // ends and the test goes on.
        for (int i = 0; i < 500 && page.adConfig == null; i++) {
            Thread.sleep(10);
        }
        // The backend is stopped after the ad config has arrived but before the rest of the
        // lifecycle runs, so nothing is served from it after this point. Even so, the page must
        // still load its url and the ad layout must end up gone.
        standIn.backend.stop();
        standIn.backend = null;
        controller.start().resume().visible();
        waitFor(() -> intent.getStringExtra("url").equals(loaded(page.getWindow().getDecorView())));
        assertEquals(View.GONE, page.adLayout.getVisibility());
    }

    @Test
    public void htmlModeShowsItsPageWithFloatingControlsIconUploadAndAlerts() throws Exception {
        // setup() runs the whole lifecycle from create through visible on the "Web app" entry's
        // intent.
        HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, open("Web app")).setup().get();
        waitFor(() -> page.webView != null && shadowOf(page.webView).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:18936/web/app.html", shadowOf(page.webView).getLastLoadedUrl());
        ImageView icon = page.findViewById(R.id.html_hint);
        // The hint icon's picture also arrives asynchronously.
        waitFor(() -> icon.getDrawable() != null);
        icon.performClick();
        assertEquals(200003, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
        // Tapping the hint both starts its action and hides the icon.
        assertEquals(View.GONE, icon.getVisibility());
        View panelButton = page.findViewById(R.id.html_panel);
        // A press moved 100 px down before release is a drag, not a tap, so the toolbar stays
        // hidden. The plain tap on the same button that follows is what shows it.
        panelButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panelButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 110, 0));
        panelButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 110, 0));
        assertEquals(View.GONE, page.findViewById(R.id.html_toolbar).getVisibility());
        tap(panelButton);
        assertEquals(View.VISIBLE, page.findViewById(R.id.html_toolbar).getVisibility());
        // A tap on the page itself hides the toolbar again.
        tap(page.webView);
        assertEquals(View.GONE, page.findViewById(R.id.html_toolbar).getVisibility());
        // With history to go back to, the back button calls goBack once instead of asking to
        // leave. Compare htmlModeBackWithoutHistoryAsksBeforeLeaving, which runs without this.
        shadowOf(page.webView).setCanGoBack(true);
        tap(page.findViewById(R.id.html_back));
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
        // A one-slot array lets the lambda store the chosen URIs, since a captured local must be
        // effectively final.
        Uri[][] chosen = new Uri[1][];
        // FileChooserParams is passed as null, so the chooser has to start without them.
        chrome.onShowFileChooser(page.webView, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        // Delivering RESULT_OK with a content URI as data must reach the callback as a one-element
        // array holding that URI.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", chosen[0][0].toString());
        // The JsResult's receiver ignores the outcome. Only the dialog's message is checked, and
        // it must be the script's message.
        chrome.onJsAlert(page.webView, "", "Welcome", new JsResult(result -> { }));
        assertEquals("Welcome", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void htmlModeBackWithoutHistoryAsksBeforeLeaving() throws Exception {
        HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, open("Web app")).setup().get();
        waitFor(() -> page.webView != null && shadowOf(page.webView).getLastLoadedUrl() != null);
        // There is no setCanGoBack here, so the shadow reports no history.
        tap(page.findViewById(R.id.html_back));
        // ProgressDialogs are left out of the count, so exactly one dialog of any other kind, the
        // exit confirmation, must have been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> !(shown instanceof ProgressDialog)).count());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.exit_confirm), shadowOf(dialog).getMessage());
        // Choosing the negative button must leave the activity open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(page.isFinishing());
    }

    /** Opens the picture of main's entry in its preview, and the viewer from there. */
    private static ImageViewerActivity openViewer() throws Exception {
        // The preview's content root holds the picture as its first child.
        ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, open("Picture")).setup().get();
        ImageView picture = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> picture.getDrawable() != null);
        picture.performClick();
        // Clicking the picture finishes the preview and starts the viewer. The viewer is then
        // built from that started intent.
        assertTrue(preview.isFinishing());
        return Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    private static WebView webView(ImageViewerActivity viewer) {
        // The WebView is the first child of the first child of the content root. Any other layout
        // makes this cast fail with a ClassCastException.
        return (WebView) ((ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void picturePreviewOpensTheViewerWhoseMenuKeepsThePictureAndGoesHome() throws Exception {
        ImageViewerActivity viewer = openViewer();
        View decor = viewer.getWindow().getDecorView();
        // The viewer loads the picture with width 480 and height 360 in its query string.
        assertEquals("http://127.0.0.1:18936/img/picture.png?w=480&h=360", loaded(decor));
        // The menu stays hidden until the page is tapped.
        assertEquals(View.GONE, viewer.controller.getVisibility());
        tap(webView(viewer));
        assertEquals(View.VISIBLE, viewer.controller.getVisibility());
        ListView menu = (ListView) viewer.controller.getChildAt(0);
        // getView with a null convertView builds a fresh row. Row 1 saves the picture and row 0
        // starts main.
        menu.getAdapter().getView(1, null, menu).performClick();
        // Saving ends with the MsgOperationComplete toast, after which picture.png must exist in
        // the app's external Pictures directory.
        waitFor(() -> viewer.getString(R.string.MsgOperationComplete).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.png").exists());
        menu.getAdapter().getView(0, null, menu).performClick();
        assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        ArrayList<View> close = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the string, ignoring case, so get(0)
        // is the first such view in the tree. If there is none, get(0) throws
        // IndexOutOfBoundsException.
        decor.findViewsWithText(close, viewer.getString(R.string.close), View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertEquals(View.GONE, viewer.controller.getVisibility());
    }

    @Test
    public void viewerPageThatFailsToLoadSaysWhy() throws Exception {
        ImageViewerActivity viewer = openViewer();
        WebView webView = webView(viewer);
        // The load error is fed straight to the page's WebViewClient. -6 is
        // WebViewClient.ERROR_CONNECT, and the failing URL is the one the viewer loaded.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -6, "net::ERR_CONNECTION_REFUSED", loaded(webView));
        // The toast must read load_error, then a colon and a space, then the description exactly
        // as given.
        assertEquals(viewer.getString(R.string.load_error) + ": net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediaPlaysWithItsTimeAndPausesSeeksAndGoesBack() throws Exception {
        Intent intent = open("Media");
        // ShadowMediaPlayer needs media info registered for a data source before that source can
        // be prepared. This gives the intent's url a 10000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("url")), new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        // The time label stays blank until playback is set up.
        waitFor(() -> MediaPlayerActivity.getTimeText(activity).getText().length() > 0);
        // Position and duration are shown as mm:ss, so 0 ms of 10000 ms reads 00:00 / 00:10.
        assertEquals("00:00 / 00:10", MediaPlayerActivity.getTimeText(activity).getText().toString());
        MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
        // The first click must pause, which shows that playback started by itself.
        MediaPlayerActivity.getPlayPauseButton(activity).performClick();
        assertFalse(player.isPlaying());
        SeekBar seekBar = MediaPlayerActivity.getSeekBar(activity);
        // A DPAD_RIGHT key moves the bar by its key increment and reports the change as made by
        // the user. Idling then runs whatever that change posted.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        // The player position must be the bar's share of 10000 ms, in integer maths with the
        // multiply first. For example, with max 100 and progress 5 that is 5 * 10000 / 100 = 500
        // ms.
        assertEquals(seekBar.getProgress() * 10000 / seekBar.getMax(), player.getCurrentPosition());
        MediaPlayerActivity.getPlayPauseButton(activity).performClick();
        assertTrue(player.isPlaying());
        ArrayList<View> back = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(back, activity.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        // The back control is found by its text, and clicking it must finish the activity.
        back.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}
