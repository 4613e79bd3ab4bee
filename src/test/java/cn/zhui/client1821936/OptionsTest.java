/*
 * Checks the options list and what its rows lead to: the update check, logout, local settings
 * written to shared preferences, and the notification posted by CheckNewService. It has no rule.
 * Tests that need a server start a Backend into the backend field, and stopBackend stops it after
 * each test, so a test that stops it early must null the field. Rows are tapped through the list
 * adapter, and results are read from the latest dialog, the latest toast, shadow intents and
 * services, or shared preferences.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private Backend backend;

    /**
     * Runs after every test; a null field means the test never started a backend or already
     * stopped it.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * The isFromUserInfo extra is read back from the result intent after a successful logout.
     */
    private static OptionListActivity options(boolean fromUserInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class);
        return Robolectric.buildActivity(OptionListActivity.class, intent.putExtra("isFromUserInfo", fromUserInfo)).setup().get();
    }

    /**
     * The list is the first child of the content frame. performItemClick needs a row view, which
     * the adapter builds fresh here, and the row index also serves as its id.
     */
    private static void tapRow(OptionListActivity activity, int row) {
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void menuOpensOptionsAndUpdateCheckShowsTheNewVersion() throws Exception {
        backend = Backend.start();
        main activity = MainTest.startMain();
        // The Options entry in main's menu starts OptionListActivity. Robolectric only records
        // that intent, so a separate instance is built to tap its rows.
        MainTest.menuEntry(activity, "Options").performClick();
        assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapRow(options(false), 0);
        // Row 0 checks for updates. The wait skips the ProgressDialog shown while the request
        // runs, and the message must then name the version, the size and the download path.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        String message = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("1.1") && message.contains("2.4 MB") && message.contains("/download/shop-1.1.apk"));
    }

    @Test
    public void updateCheckWithTheStandInDownShowsTheError() throws Exception {
        // No backend is started here, so the update request fails and a toast starting with
        // request_failed appears.
        OptionListActivity activity = options(false);
        tapRow(activity, 0);
        waitFor(() -> toast() != null && toast().startsWith(activity.getString(R.string.request_failed)));
    }

    /**
     * Row 1 asks to log out, and the positive button of its confirm dialog sends the request.
     */
    private static void confirmLogout(OptionListActivity activity) {
        tapRow(activity, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheUserCenter() throws Exception {
        backend = Backend.start();
        AppConfig.loginString = MainTest.login();
        // Marks the app as logged in so the test can see logout clear the flag.
        MyApplication.isLoggedIn = true;
        // Opened from the user info, a successful logout finishes with result code 10099, hands
        // the flag back in the result intent and closes the progress dialog.
        OptionListActivity activity = options(true);
        confirmLogout(activity);
        waitFor(activity::isFinishing);
        assertEquals(10099, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
        assertEquals(activity.getString(R.string.MsgOperationComplete), toast());
        assertFalse(MyApplication.isLoggedIn);
        assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
    }

    @Test
    public void logoutRefusedOrFailedShowsTheFailureAndClosesTheProgress() throws Exception {
        backend = Backend.start();
        // A login string the backend does not know is refused: the activity stays open, shows
        // MsgOperationFailed and closes its progress dialog.
        AppConfig.loginString = "unknown";
        OptionListActivity refused = options(false);
        confirmLogout(refused);
        waitFor(() -> refused.getString(R.string.MsgOperationFailed).equals(toast()));
        assertFalse(refused.isFinishing());
        assertFalse(OptionListActivity.getProgressDialog(refused).isShowing());
        // The backend is stopped and the field nulled so stopBackend does not stop it a second
        // time. The toast history is reset so the same failure toast must now come from the
        // network error.
        backend.stop();
        backend = null;
        ShadowToast.reset();
        OptionListActivity down = options(false);
        confirmLogout(down);
        waitFor(() -> down.getString(R.string.MsgOperationFailed).equals(toast()));
        assertFalse(OptionListActivity.getProgressDialog(down).isShowing());
    }

    /**
     * Calls the preference's change listener directly and requires it to accept the value. The
     * asserts on sp show that the listener itself writes the value and the summary.
     */
    private static void change(LocalSettingsActivity activity, String key, Object value) {
        Preference preference = activity.findPreference(key);
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
    }

    @Test
    public void localSettingsWriteThePreferencesAndSummaries() {
        OptionListActivity options = options(false);
        // Row 2 starts the local settings screen, which is built from that started intent.
        tapRow(options, 2);
        Intent intent = shadowOf(options).getNextStartedActivity();
        LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class, intent).setup().get();
        // The package's default shared preferences file, where the listeners store their values.
        android.content.SharedPreferences sp = activity.getSharedPreferences("cn.zhui.client1821936_preferences", 0);
        // An interval of 60 gives the summary "1 hour", is stored as the string "60", and starts
        // CheckNewService.
        change(activity, "interval", "60");
        assertEquals("1 hour", activity.findPreference("interval").getSummary());
        assertEquals("60", sp.getString("interval", ""));
        assertEquals(CheckNewService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // Start and end hours are stored as strings; a start of 7 is summarised as 7:00.
        change(activity, "starttime", "7");
        change(activity, "endtime", "21");
        assertEquals("7:00", activity.findPreference("starttime").getSummary());
        assertEquals("21", sp.getString("endtime", ""));
        change(activity, "vibrate", true);
        assertTrue(sp.getBoolean("vibrate", false));
        assertEquals(activity.getString(R.string.summary_on), activity.findPreference("vibrate").getSummary());
        // Turning bgnotification on starts CheckNewService. Turning it off stores false, shows
        // summary_off and stops the service.
        change(activity, "bgnotification", true);
        assertEquals(CheckNewService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        change(activity, "bgnotification", false);
        assertFalse(sp.getBoolean("bgnotification", true));
        assertEquals(activity.getString(R.string.summary_off), activity.findPreference("bgnotification").getSummary());
        assertEquals(CheckNewService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void backgroundCheckNotifiesOfNewMessages() throws Exception {
        backend = Backend.start();
        AppConfig.loginString = MainTest.login();
        Context app = RuntimeEnvironment.getApplication();
        // A start of 0 and an end of 24 cover every hour, so the test does not depend on the time
        // of day it runs; vibrate is on so the notification must carry DEFAULT_VIBRATE.
        app.getSharedPreferences("cn.zhui.client1821936_preferences", 0).edit().putString("starttime", "0")
                .putString("endtime", "24").putBoolean("vibrate", true).commit();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only creating the service is needed for the check to run; the test waits for the first
        // notification to be posted for the logged-in user.
        Robolectric.buildService(CheckNewService.class).create();
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order has been shipped", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.defaults & Notification.DEFAULT_VIBRATE) != 0);
    }
}
