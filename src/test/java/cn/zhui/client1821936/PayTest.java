/*
 * Drives the pay screen and the pay list through Robolectric against a local backend, checking
 * both what the app shows and, through a direct HTTP call, whether order 3 ended up paid. Each
 * test logs in during setup, so the backend must already be running when that happens. payScreen()
 * builds the pay activity once per test, and every tap helper goes through it. The static
 * PayService.pays flag switches the wallet path between success and failure, so it is cleared
 * before and after every test to keep it from leaking into the next one.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.net.URL;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import unnamed.AppConfig;
import unnamed.PayService;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Built lazily by payScreen(), and null until a test first touches the screen.
     */
    private WeShopPayActivity pay;
    private ActivityController<WeShopPayActivity> controller;

    @Before
    public void logIn() throws Exception {
        PayService.pays = false;
        AppConfig.loginString = MainTest.login();
    }

    @After
    public void resetPayments() {
        PayService.pays = false;
    }

    /** Whether the stand-in still takes a payment of order 3, that is, whether it is unpaid. */
    private static boolean unpaid() throws Exception {
        // The \\A delimiter matches only at the start of input, so next() returns the whole
        // response body as one token, and StatusInfo.Success is read from it; the current login
        // string is sent, so tests call this only after logIn().
        return new JSONObject(new Scanner(new URL("http://127.0.0.1:" + Backend.PORT + "/weshop/order/WsOrderPay.json?TID=3&TIDs=3&PayType=1&LoginStr="
                + AppConfig.loginString).openStream()).useDelimiter("\\A").next()).getJSONObject("StatusInfo").getBoolean("Success");
    }

    /** The pay screen of main's "Pay order 3": its list of ways to pay, then the plugin's button. */
    private ViewGroup payScreen() throws Exception {
        if (pay == null) {
            controller = Robolectric.buildActivity(WeShopPayActivity.class, MainTest.rootActionIntent("Pay order 3")).setup();
            pay = controller.get();
            // Clears the activities recorded during setup, so later peeks see only what a tap
            // started.
            shadowOf(pay).clearNextStartedActivities();
        }
        // The content view's first child holds the list at index 0 and the plugin button at index
        // 1, as payWith() and download() expect.
        return (ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the way of paying of this type. */
    private void payWith(int type) throws Exception {
        // Positions are zero-based, so type 1 is row 0; a fresh row from getView() with no convert
        // view is clicked directly, so the row's own click listener runs rather than the list's
        // item listener.
        ListView list = (ListView) payScreen().getChildAt(0);
        list.getAdapter().getView(type - 1, null, list).performClick();
    }

    /**
     * Returns the newest dialog only if it is a showing AlertDialog whose message equals the
     * string resource, else null; ProgressDialog is excluded because it extends AlertDialog, and
     * String.valueOf turns a missing message into "null" instead of throwing.
     */
    private static AlertDialog alert(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
                && text.equals(String.valueOf(((ShadowAlertDialog) Shadow.extract(d)).getMessage())) ? (AlertDialog) d : null;
    }

    @Test
    public void theWalletAppPaysTheOrderWhenATestLetsIt() throws Exception {
        // With the flag set the wallet path completes, so the activity finishes with RESULT_OK and
        // the order no longer accepts payment.
        PayService.pays = true;
        payWith(1);
        waitFor(() -> pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertFalse(unpaid());
    }

    @Test
    public void theBillingStandInsAnswerUnpaidAndTheOrderStaysUnpaid() throws Exception {
        // Four ways run in turn on one activity: way 1 without the flag toasts alpay_error_4000,
        // way 2 shows the create-order error, way 5 asks for confirmation and starts the plugin,
        // and way 3 opens a web page.
        payWith(1);
        waitFor(() -> pay.getString(R.string.alpay_error_4000).equals(ShadowToast.getTextOfLatestToast()));
        payWith(2);
        waitFor(() -> alert(R.string.msg_ERROR_CREATEORDER) != null);
        // The error alert is dismissed first, or the next alert() lookup would still find it as
        // the latest dialog and return null for pay_confirm.
        alert(R.string.msg_ERROR_CREATEORDER).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        payWith(5);
        // The confirmation shows synchronously on the tap, so no wait is needed before answering
        // it.
        alert(R.string.pay_confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent plugin = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals("com.hxcr.umspay.activity.Initialize", plugin.getComponent().getClassName());
        // The xml extra begins with the order id and the amount joined by a bar, and its first 7
        // characters are exactly "3|88.00".
        assertEquals("3|88.00", plugin.getStringExtra("xml").substring(0, 7));
        // The earlier way-1 tap left a toast with this same text, so it is cleared to prove that
        // the canceled result raises its own.
        ShadowToast.reset();
        shadowOf(pay).receiveResult(plugin, Activity.RESULT_CANCELED, null);
        assertEquals(pay.getString(R.string.alpay_error_4000), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Drops the plugin's intent record, so the next peek returns the page started by way 3.
        shadowOf(pay).clearNextStartedActivities();
        payWith(3);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        String page = WebTest.shownPage(shadowOf(pay).getNextStartedActivity());
        assertTrue(page, page.contains("Order 3 To pay: ¥88.00"));
        assertTrue(unpaid());
        // The activity is expected to finish when it is resumed after a pause, which the
        // controller simulates here.
        controller.pause().resume();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aFailedPayRequestClosesItsProgress() throws Exception {
        // With an empty login string the pay request fails.
        AppConfig.loginString = "";
        payWith(2);
        // The progress dialog shows synchronously on the tap; the last check proves no other
        // dialog replaced it after the failure.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }

    /** Asks for the plugin on the pay screen and says yes. */
    private ProgressDialog download() throws Exception {
        // The download dialog is exposed through a static accessor and appears only after the
        // plugin_ask confirmation is answered.
        payScreen().getChildAt(1).performClick();
        alert(R.string.plugin_ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> WeShopPayActivity.getDownloadDialog(pay) != null);
        return WeShopPayActivity.getDownloadDialog(pay);
    }

    @Test
    public void thePluginIsDownloadedFromTheSettingAndInstalled() throws Exception {
        // The install intent carries the APK MIME type and a file URI; the dialog must report 100,
        // and the file must open as a zip with a README entry.
        ProgressDialog dialog = download();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent install = shadowOf(pay).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, dialog.getProgress());
        try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
            assertTrue(apk.getEntry("README") != null);
        }
    }

    @Test
    public void aFailedDownloadDoesNotInstall() throws Exception {
        // The screen is built while the backend still runs, so only the download meets the stopped
        // server.
        payScreen();
        standIn.backend.stop();
        ProgressDialog dialog = download();
        // The dialog turns cancelable once the download has failed, which is the signal waited on
        // here.
        waitFor(() -> shadowOf(dialog).isCancelable());
        assertEquals(pay.getString(R.string.download_failed),
                String.valueOf(((ShadowAlertDialog) Shadow.extract(dialog)).getMessage()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // A new backend is started, so the rule's after() has a running one to stop.
        standIn.backend = Backend.start();
    }

    /** Opens main's "Pay list" and taps its way of paying of this type: 1 the wallet app, 2 the card plugin. */
    private PaylistActivity payListWith(int type) throws Exception {
        // Setting up the activity shows an AlertDialog listing the ways of paying, whose rows are
        // tapped through fresh views as in payWith().
        PaylistActivity list = Robolectric.buildActivity(PaylistActivity.class, MainTest.rootActionIntent("Pay list")).setup().get();
        ListView ways = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        ways.getAdapter().getView(type - 1, null, ways).performClick();
        return list;
    }

    @Test
    public void thePayListReturnsTheActionsResultOncePaid() throws Exception {
        PayService.pays = true;
        PaylistActivity list = payListWith(1);
        waitFor(() -> list.isFinishing());
        assertEquals(10009, shadowOf(list).getResultCode());
        assertFalse(unpaid());
    }

    @Test
    public void thePayListShowsTheMessageOfAnyOtherCode() throws Exception {
        // Without the flag the wallet path returns alpay_error_4000, which the pay list shows as
        // an alert while it stays open.
        PaylistActivity list = payListWith(1);
        waitFor(() -> alert(R.string.alpay_error_4000) != null);
        assertFalse(list.isFinishing());
        assertTrue(unpaid());
    }

    @Test
    public void aFailedPayListRequestClosesItsProgressAndSaysSo() throws Exception {
        // An empty login string makes the request of way 2 fail; the progress must close, and a
        // request_failed toast must follow.
        AppConfig.loginString = "";
        PaylistActivity list = payListWith(2);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
        assertEquals(list.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
    }
}
