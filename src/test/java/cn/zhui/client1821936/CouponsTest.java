/*
 * Robolectric tests for MyCouponActivity, opened through main's root actions against the Backend,
 * with a login done before every test. The list's adapter is a HeaderViewListAdapter: its header
 * at position 0 opens a dialog for claiming a code, while the coupons sit in the wrapped adapter.
 * The coupons and text helpers read that wrapped adapter, so their positions skip the header.
 * Loads finish off the test thread, so each check polls with waitFor for a coupon count, toast or
 * closed progress dialog.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    @Rule
    public final StandIn standIn = new StandIn();
    private MyCouponActivity activity;
    private ListView list;

    @Before
    public void logIn() throws Exception {
        AppConfig.loginString = MainTest.login();
    }

    /** Opens main's root action with this title, which starts the coupons screen. */
    private void open(String title) throws Exception {
        // The intent comes from MainTest.rootActionIntent, so the title picks which coupon listing
        // opens.
        activity = Robolectric.buildActivity(MyCouponActivity.class, MainTest.rootActionIntent(title)).setup().get();
        list = MyCouponActivity.getListView(activity);
    }

    private ListAdapter coupons() {
        // Returns null until the first load sets an adapter. Otherwise it unwraps the header
        // adapter, so coupon 0 here is list position 1.
        return list.getAdapter() == null ? null : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private void waitForCoupons(int count) throws Exception {
        waitFor(() -> coupons() != null && coupons().getCount() == count);
    }

    private String text(int position) {
        // The first child of a coupon row is its text view, which holds amount, name and date on
        // two lines.
        return ((TextView) ((ViewGroup) coupons().getView(position, null, list)).getChildAt(0)).getText().toString();
    }

    /** Claims a coupon with the code through the list's header. */
    private void submitCode(String code) {
        // List position 0 is the header, and clicking it opens the claim dialog. The form is the
        // first child of that dialog's custom frame: child 0 is the code field and child 1
        // submits.
        list.getAdapter().getView(0, null, list).performClick();
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        form.getChildAt(1).performClick();
    }

    @Test
    public void usableCouponsOrTheEmptyView() throws Exception {
        // After the list shows 21 usable coupons, the test logs in as a second user through
        // UserLogin and reloads. For that user the empty view must show and the list must be GONE.
        open("Usable coupons");
        waitForCoupons(21);
        assertEquals("¥10  Tea coupon 1\n2027-06-30", text(0));
        AppConfig.loginString = new JSONObject(new Scanner(new URL("http://127.0.0.1:" + Backend.PORT
                + "/passport/UserLogin.json?u=chen&p=secret").openStream()).useDelimiter("\\A").next()).getString("LoginString");
        MyCouponActivity.loadCoupons(activity);
        waitFor(() -> MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void allCouponsPageOnAndAGivenOneIsAcceptedOrRejected() throws Exception {
        open("My coupons");
        waitForCoupons(21);
        assertEquals("¥10  Tea coupon 22\n2027-06-30", text(20));
        // Rows 15 to 21 visible out of 22 (header plus 21 coupons) reach the end and fetch the
        // next page, giving 22 coupons.
        activity.onScroll(list, 15, 7, 22);
        waitForCoupons(22);
        ViewGroup given = (ViewGroup) coupons().getView(20, null, list);
        // Clicking the second child of coupon 20 leaves 20 coupons. Scrolling to the end of 21
        // list rows then loads up to 22, with coupon 22 last.
        given.getChildAt(1).performClick();
        waitForCoupons(20);
        activity.onScroll(list, 15, 6, 21);
        waitForCoupons(22);
        assertEquals("¥10  Tea coupon 22\n2027-06-30", text(21));
    }

    @Test
    public void aCodeClaimsItsCouponOnce() throws Exception {
        open("My coupons");
        waitForCoupons(21);
        // An empty code must not toast. The main looper is idled first so any pending toast would
        // already be counted.
        int toasts = ShadowToast.shownToastCount();
        submitCode("");
        ShadowLooper.idleMainLooper();
        assertEquals(toasts, ShadowToast.shownToastCount());
        submitCode("NOPE");
        waitFor(() -> "No coupon has this code".equals(ShadowToast.getTextOfLatestToast()));
        // A valid code closes the progress and opens a card dialog. Clicking the card's second
        // child claims the coupon and installs a new adapter; the check against before ensures the
        // wait sees that reload, not the old 21.
        submitCode("TEA2027");
        waitFor(() -> !MyCouponActivity.getProgressDialog(activity).isShowing());
        ViewGroup card = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("¥20  New year coupon\n2027-02-28", ((TextView) card.getChildAt(0)).getText().toString());
        ListAdapter before = coupons();
        card.getChildAt(1).performClick();
        waitFor(() -> coupons() != before && coupons() != null && coupons().getCount() == 21);
        // Paging to the end brings 23 coupons with the claimed one last. A second claim of the
        // same code is refused.
        activity.onScroll(list, 15, 7, 22);
        waitForCoupons(23);
        assertEquals("¥20  New year coupon\n2027-02-28", text(22));
        submitCode("TEA2027");
        waitFor(() -> "This code has been claimed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCodeClaimedOfflineClosesTheProgressAndSaysSo() throws Exception {
        open("My coupons");
        waitForCoupons(21);
        // With the backend stopped, the claim must still close its progress and show
        // request_failed. A new backend is then put into standIn.backend.
        standIn.backend.stop();
        submitCode("TEA2027");
        waitFor(() -> !MyCouponActivity.getProgressDialog(activity).isShowing());
        assertEquals(activity.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
        standIn.backend = Backend.start();
    }

    @Test
    public void aTapOpensTheCouponsAction() throws Exception {
        open("Usable coupons");
        waitForCoupons(21);
        // Position 1 of the header-wrapped list is the first coupon, and tapping it starts that
        // coupon's action for shop 1.
        list.performItemClick(null, 1, 0);
        ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals("&shopId=1", opened.actionParam);
    }
}
