/*
 * Drives the receiver-address screens under Robolectric against the backend held by the StandIn
 * rule: the address list opened from main, one address's detail, the add or modify form and the
 * three-level region picker. Each test logs in first, so every screen loads as a signed-in user.
 * Each screen is a BaseActivity built from the intent its parent started for a result. next waits
 * for that intent and builds it, and back waits for the child to finish and hands its result to
 * the parent, so tests must call them in the order the screens open and close. Views are reached
 * by child position, so the tests depend on each layout's child order.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client1821936.view.WeShopReceiverAddressAddView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ReceiverAddress;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void logIn() throws Exception {
        // Runs before every test; regionListTheStandInRefusesShowsItsMessage later blanks this
        // string so that the backend refuses its request.
        AppConfig.loginString = MainTest.login();
    }

    /** The screen of this type that the activity started for a result, once it has. */
    private static BaseActivity next(Activity parent, int type) throws Exception {
        // Checks both that an intent is queued and that its ActionItem carries the expected
        // actionType, so a screen of another type keeps the wait going; peek leaves the intent
        // queued until the get below takes it.
        waitFor(() -> shadowOf(parent).peekNextStartedActivityForResult() != null && type == ((ActionItem) shadowOf(parent)
                .peekNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).actionType);
        // getNextStartedActivityForResult removes the intent from the queue, so a later next call
        // sees the following screen; setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(parent).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the result of the screen, once it closes, to the screen that started it. */
    private static void back(BaseActivity child, BaseActivity parent) throws Exception {
        // Waiting for isFinishing makes sure the child has set its result code and intent before
        // they are read.
        waitFor(child::isFinishing);
        // receiveResult matches the child's own intent to the request the parent started and
        // delivers the result to the parent's onActivityResult; the list and detail reloads that
        // the tests await come after this call.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static ViewGroup view(BaseActivity activity) {
        // The screen's view is child 0 of the activity's container; the helpers below index into
        // it by position.
        return (ViewGroup) activity.container.getChildAt(0);
    }

    /** The address list of main's "Receiver Addresses" entry. */
    private static BaseActivity addressList() throws Exception {
        main home = MainTest.startMain();
        MainTest.shopHome(home);
        MainTest.menuEntry(home, "Receiver Addresses").performClick();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waiting for an adapter keeps list, row and the tests from reading a list whose addresses
        // have not arrived.
        waitFor(() -> list(activity).getAdapter() != null);
        return activity;
    }

    private static ListView list(BaseActivity activity) {
        return (ListView) view(activity).getChildAt(1);
    }

    private static View row(BaseActivity activity, int position) {
        // Builds a fresh row with no recycled view, so it shows the adapter's data at the time of
        // the call; tests call it again after a reload to see the new data.
        return list(activity).getAdapter().getView(position, null, list(activity));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The detail of the list's second address. */
    private static BaseActivity detail(BaseActivity list) throws Exception {
        // Tapping the phone text of row 1 opens the detail, while tapping the name makes the list
        // pick the address and finish.
        row(list, 1).findViewById(R.id.receiver_phone).performClick();
        return next(list, 200004);
    }

    /** The form that the detail's modify button, or with no detail the list's add button, opens. */
    private static WeShopReceiverAddressAddView form(BaseActivity from, int button) throws Exception {
        // button is a child index of the screen's view: the tests pass 5 for the detail and 0 for
        // the list.
        view(from).getChildAt(button).performClick();
        return (WeShopReceiverAddressAddView) view(next(from, 213));
    }

    private static BaseActivity activity(WeShopReceiverAddressAddView form) {
        return WeShopReceiverAddressAddView.getActivity(form);
    }

    /** Taps a row of the region picker. */
    private static void tap(BaseActivity picker, int position) {
        ListView regions = (ListView) view(picker);
        regions.getAdapter().getView(position, null, regions).performClick();
    }

    private static String dialogMessage() throws Exception {
        // ProgressDialog extends AlertDialog, so the second check passes over a loading dialog
        // that is still the latest and waits for the message dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void listShowsTheUsersAddressesAndPicksOneOrOpensItsDetail() throws Exception {
        BaseActivity activity = addressList();
        // The logged-in user has two addresses; row 1 shows no default marker, and
        // detailMakesTheAddressTheDefault relies on row 0 having it.
        assertEquals(2, list(activity).getAdapter().getCount());
        View row = row(activity, 1);
        assertEquals("Alice's mother", text(row, R.id.receiver_name));
        assertEquals("13900000002", text(row, R.id.receiver_phone));
        assertEquals("5 Longjing Road", text(row, R.id.receiver_address));
        assertEquals(View.GONE, row.findViewById(R.id.receiver_default).getVisibility());
        // The detail receives the whole address as a serialized ReceiverInfo extra, whose
        // fullAddress puts the region names and the street together with spaces, as the checked
        // value shows.
        ReceiverAddress address = (ReceiverAddress) detail(activity).getIntent().getSerializableExtra("ReceiverInfo");
        assertEquals("Zhejiang Hangzhou Xihu 5 Longjing Road", address.fullAddress);
        // Tapping the name picks the address: the list finishes at once with result code 10002 and
        // the picked address, id 2, in its result intent.
        row.findViewById(R.id.receiver_name).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(10002, shadowOf(activity).getResultCode());
        assertEquals(2, ((ReceiverAddress) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
    }

    @Test
    public void detailMakesTheAddressTheDefault() throws Exception {
        BaseActivity list = addressList();
        BaseActivity detail = detail(list);
        // Child 6 of the detail view makes this address the default; the detail then finishes with
        // result code 10003.
        view(detail).getChildAt(6).performClick();
        back(detail, list);
        assertEquals(10003, shadowOf(detail).getResultCode());
        // The list reloads after the result comes back, so the test waits for row 0 to lose its
        // marker before checking that row 1 has gained it.
        waitFor(() -> row(list, 0).findViewById(R.id.receiver_default).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.receiver_default).getVisibility());
    }

    @Test
    public void formSavesTheChangedAddressThroughItsDetailToTheList() throws Exception {
        BaseActivity list = addressList();
        BaseActivity detail = detail(list);
        // A form opened from the detail is filled in from that address, so its city already reads
        // Hangzhou.
        WeShopReceiverAddressAddView form = form(detail, 5);
        assertEquals("Hangzhou", WeShopReceiverAddressAddView.getCityText(form).getText().toString());
        WeShopReceiverAddressAddView.getReceiverNameEdit(form).setText("Mother");
        // Child 7 of the form saves; the form finishes with 10001, and once the detail is closed
        // back into the list, the list reloads and row 1 shows the new name.
        form.getChildAt(7).performClick();
        back(activity(form), detail);
        assertEquals(10001, shadowOf(activity(form)).getResultCode());
        back(detail, list);
        waitFor(() -> "Mother".equals(text(row(list, 1), R.id.receiver_name)));
    }

    @Test
    public void pickerDrillsDownThreeLevelsForTheNewAddress() throws Exception {
        BaseActivity list = addressList();
        WeShopReceiverAddressAddView form = form(list, 0);
        // Saving before any region is picked is refused with the region tip toast.
        form.getChildAt(7).performClick();
        assertEquals(list.getString(R.string.tip_receiveraddress_region), ShadowToast.getTextOfLatestToast());
        // Child 1 opens the region picker; each level is a new screen of actionType 200005 started
        // by the level before it.
        form.getChildAt(1).performClick();
        BaseActivity provinces = next(activity(form), 200005);
        tap(provinces, 0);
        BaseActivity cities = next(provinces, 200005);
        tap(cities, 3);
        // City 3 has no sub-regions, so tapping it shows the no_sub_region dialog rather than a
        // further level; city 2 then drills down to the districts.
        assertEquals(list.getString(R.string.no_sub_region), dialogMessage());
        tap(cities, 2);
        BaseActivity districts = next(cities, 200005);
        tap(districts, 3);
        // The picks travel back up in reverse order, each level's result reaching the one that
        // started it, until the form fills in province, city and district.
        back(districts, cities);
        back(cities, provinces);
        back(provinces, activity(form));
        assertEquals("Guangdong Shenzhen Nanshan", WeShopReceiverAddressAddView.getProvinceText(form).getText() + " "
                + WeShopReceiverAddressAddView.getCityText(form).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(form).getText());
        WeShopReceiverAddressAddView.getAddressEdit(form).setText("1 Keyuan Road");
        WeShopReceiverAddressAddView.getReceiverNameEdit(form).setText("Bob");
        WeShopReceiverAddressAddView.getMobileEdit(form).setText("13700000003");
        WeShopReceiverAddressAddView.getPostCodeEdit(form).setText("518057");
        form.getChildAt(7).performClick();
        back(activity(form), list);
        // A new address comes back to the list with result code 10003, and the list grows from two
        // rows to three, the new one last.
        assertEquals(10003, shadowOf(activity(form)).getResultCode());
        waitFor(() -> list(list).getAdapter().getCount() == 3);
        assertEquals("Bob", text(row(list, 2), R.id.receiver_name));
    }

    @Test
    public void formRefusesAMissingReceiverName() throws Exception {
        WeShopReceiverAddressAddView form = form(detail(addressList()), 5);
        // An empty name is refused with a toast, and the form stays open.
        WeShopReceiverAddressAddView.getReceiverNameEdit(form).setText("");
        form.getChildAt(7).performClick();
        assertEquals(activity(form).getString(R.string.tip_receiveraddress_receivername), ShadowToast.getTextOfLatestToast());
        assertFalse(activity(form).isFinishing());
    }

    @Test
    public void regionListTheStandInRefusesShowsItsMessage() throws Exception {
        WeShopReceiverAddressAddView form = form(addressList(), 0);
        // Blanking both login strings makes the backend refuse the region request; its message
        // appears in a dialog, and the loading dialog must close after the failure.
        AppConfig.loginString = MyApplication.token = "";
        form.getChildAt(1).performClick();
        assertEquals("Not logged in", dialogMessage());
        waitFor(() -> !form.loadingDialog.isShowing());
    }
}
