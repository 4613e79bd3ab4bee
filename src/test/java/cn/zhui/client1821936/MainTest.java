/*
 * Tests the main activity's start and side menu, and holds the helpers the other tests share.
 * waitFor polls while idling the main looper. login fetches a login string over HTTP, and
 * startMain builds main and waits until both its side menu and its shop home list have rows.
 * openRootAction goes through rootActionIntent, which starts a new main, taps a menu row and
 * builds a BaseActivity from the intent that main started. These tests start their own backend and
 * stop it afterwards; backendDownShowsTheGenericFailure runs without one.
 */
package cn.zhui.client1821936;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import unnamed.ActionItem;
import cn.zhui.client1821936.view.WeShopShopHomeView;
import unnamed.MyApplicationStartTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    /**
     * Stays null in backendDownShowsTheGenericFailure, hence the null check when stopping.
     */
    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /** Runs the main looper until the condition holds, while the app's background tasks run. */
    static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 1500 rounds of a 10 ms sleep plus a looper idle, about 15 seconds in all. The
        // sleep lets background threads progress, and the idle runs whatever they posted to the
        // main thread.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so a timeout fails the test, with no message.
        assertTrue(condition.getAsBoolean());
    }

    /** Logs alice in at the stand-in, as the login screen would, and returns her login string. */
    static String login() throws Exception {
        // The \A delimiter makes next() return the whole response body in one piece.
        JSONObject login = new JSONObject(new Scanner(new URL("http://127.0.0.1:" + Backend.PORT
                + "/passport/UserLogin.json?u=alice&p=secret").openStream()).useDelimiter("\\A").next());
        return login.getString("LoginString");
    }

    static main startMain() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // The side menu is loaded asynchronously; its ListView is the menu bar's first child.
        waitFor(() -> activity.menuBar.getChildCount() > 0 && ((ListView) activity.menuBar.getChildAt(0)).getCount() > 0);
        shopHome(activity);
        return activity;
    }

    private static void collectTexts(View view, StringBuilder out) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The side menu's row of the root action with this title. */
    static View menuEntry(main activity, String title) {
        ListView menu = (ListView) activity.menuBar.getChildAt(0);
        for (int i = 0; i < menu.getCount(); i++) {
            // Rows are matched by their ActionItem title, and the matching row is built fresh by
            // the adapter.
            if (title.equals(((ActionItem) menu.getAdapter().getItem(i)).title)) {
                return menu.getAdapter().getView(i, null, menu);
            }
        }
        // The message names the missing title.
        throw new AssertionError(title);
    }

    /** Starts main and opens its root action with this title from the side menu, as a tap on it does. */
    static BaseActivity openRootAction(String title) throws Exception {
        // Every call starts a new main first, through rootActionIntent.
        return Robolectric.buildActivity(BaseActivity.class, rootActionIntent(title)).setup().get();
    }

    /** What main starts for its root action with this title. */
    static Intent rootActionIntent(String title) throws Exception {
        main activity = startMain();
        menuEntry(activity, title).performClick();
        // The tap may start the activity only after posted work runs, so the test waits for it,
        // then consumes the intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shop home that main shows in its body, once its first page of goods is in. */
    static WeShopShopHomeView shopHome(main activity) throws Exception {
        waitFor(() -> activity.container.getChildCount() > 0 && WeShopShopHomeView.getListView(
                (WeShopShopHomeView) activity.container.getChildAt(0)).getCount() > 0);
        return (WeShopShopHomeView) activity.container.getChildAt(0);
    }

    /** The start: main lists the root actions and shows the shop's goods; its texts are printed and a screenshot written. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void startsAndListsRootActions() throws Exception {
        backend = Backend.start();
        main activity = startMain();
        ListView goods = WeShopShopHomeView.getListView(shopHome(activity));
        View decor = activity.getWindow().getDecorView();
        // Measuring and laying out at 480x800, matching the @Config qualifiers, gives the goods
        // list real rows to query and draw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        // Row images load in the background; waiting for the first one makes the screenshot show
        // it.
        waitFor(() -> ((ImageView) goods.getChildAt(0).findViewById(R.id.left_image)).getDrawable() != null);
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("main shows:\n" + texts);
        for (String text : new String[] {"Shop", "Login", "Dragon Well green tea", "¥68.00"}) {
            // Each expected text must end a line of the dump, which rules out a match inside a
            // longer text.
            assertTrue(text, texts.toString().contains(text + "\n"));
        }
        for (String title : new String[] {"Home", "Options", "Exit"}) {
            // menuEntry throws when a title is missing, so these calls alone check the three
            // entries.
            menuEntry(activity, title);
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshot is written under target/, relative to the working directory of the test
        // run.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void menuHomeEntryBringsMainBack() throws Exception {
        backend = Backend.start();
        main activity = startMain();
        menuEntry(activity, "Home").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        // Both flags together and nothing else, so main is brought back instead of stacked again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    @Test
    public void menuExitEntryClosesEveryScreen() throws Exception {
        backend = Backend.start();
        main activity = startMain();
        menuEntry(activity, "Exit").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedLoginIsRestoredAtStart() throws Exception {
        backend = Backend.start();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the start task below reads the saved login string under
        // "loginstr".
        app.getSharedPreferences("login", 0).edit().putString("loginstr", login()).commit();
        new MyApplicationStartTask(app).run();
        startMain();
        // The login is restored in the background; the test waits until the user id and nickname
        // match alice's account.
        waitFor(() -> "1001".equals(MyApplication.userId));
        assertEquals("Alice", MyApplication.nickname);
    }

    @Test
    public void backendDownShowsTheGenericFailure() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        String failed = activity.getString(R.string.request_failed);
        // No backend was started, so main's first request fails and shows the request_failed
        // toast, while main stays open.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
