/*
 * Covers the shopping cart, the order cart reached by settling it and the order submit screen for
 * a single line, under Robolectric against the StandIn backend. Screens come from main's root
 * actions, or, for those the cart starts for a result, from screen, which builds a BaseActivity
 * from the intent queued on the cart's activity. Most tests log in as the seeded user first; one
 * registers and logs in a new user through get, and one stays logged out. Totals are compared as
 * formatted text, and waits cover the loads and recalculations that follow a tap.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.openRootAction;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client1821936.view.WeShopCartView;
import cn.zhui.client1821936.view.WeShopOrderCartView;
import cn.zhui.client1821936.view.WeShopOrderSubmitView;
import cn.zhui.client1821936.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @Rule
    public final StandIn standIn = new StandIn();

    private static JSONObject get(String path) throws Exception {
        // The \A delimiter matches only at the start of input, so next returns the whole response
        // body, which is then parsed as JSON.
        return new JSONObject(new Scanner(new URL("http://127.0.0.1:" + Backend.PORT + path).openStream()).useDelimiter("\\A").next());
    }

    /** The screen that the intent opens, as BaseActivity builds it. */
    private static View screen(Intent intent) {
        // setup runs the activity's lifecycle, after which its container holds the screen's view
        // at child 0.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get().container.getChildAt(0);
    }

    /** main's "Cart" action, once its rows are in. */
    private static WeShopCartView openCart(int rows) throws Exception {
        WeShopCartView cart = (WeShopCartView) openRootAction("Cart").container.getChildAt(0);
        // Waits for both an adapter and the expected count, since the rows arrive after the load;
        // supplier headers and line items share the list, as rows 0 and 4 show.
        waitFor(() -> WeShopCartView.getCartList(cart).getAdapter() != null
                && WeShopCartView.getCartList(cart).getAdapter().getCount() == rows);
        return cart;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String total(WeShopCartView cart) {
        return WeShopCartView.getTotalText(cart).getText().toString();
    }

    @Test
    public void cartGroupsBySupplierSelectsChangesQuantityAndReloadsOnReturn() throws Exception {
        AppConfig.loginString = MainTest.login();
        WeShopCartView cart = openCart(5);
        ListView list = WeShopCartView.getCartList(cart);
        assertEquals("Tea House", text(row(list, 0), R.id.weshopcartsupplierlinearlayout1text));
        assertEquals("Honey walnuts", text(row(list, 4), R.id.weshopcartlineitemtitle));
        // Selecting the Tea House group selects its lines and gives a total of 256.00.
        row(list, 0).findViewById(R.id.weshopcartsupplierlinearlayout2).performClick();
        assertEquals("256.00", total(cart));
        TextView quantity = (TextView) row(list, 2).findViewById(R.id.weshopcartlineitemquantity);
        // The down event comes before the click, as in a real tap; in the picker, child 2 sets
        // quantity 2 and OK confirms, moving the total from 256.00 to 376.00, so one more unit of
        // row 2 adds 120.00.
        quantity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        quantity.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) shadowOf(picker).getView()).getChildAt(2).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "376.00".equals(total(cart)));
        assertEquals("2", text(row(list, 2), R.id.weshopcartlineitemquantity));

        // Select-all adds the rest of the cart, bringing the total to 466.00.
        WeShopCartView.getSelectAllImage(cart).performClick();
        assertEquals("466.00", total(cart));
        ((ViewGroup) cart.findViewById(R.id.shopcartbottombar)).getChildAt(2).performClick();
        ShadowActivity shadow = shadowOf(WeShopCartView.getActivity(cart));
        ShadowActivity.IntentForResult settle = shadow.getNextStartedActivityForResult();
        assertEquals(60234, settle.requestCode);
        assertEquals("&CartIDs=1,2,3", ((ActionItem) settle.intent.getSerializableExtra("ActionItem")).actionParam);
        // A result of 0 with no data clears select-all and reloads the cart, which returns to five
        // rows and a total of 0.00.
        shadow.receiveResult(settle.intent, 0, null);
        assertFalse(WeShopCartView.isAllSelected(cart));
        waitFor(() -> WeShopCartView.getCartAdapter().getCount() == 5 && "0.00".equals(total(cart)));
    }

    @Test
    public void aRecycledCartRowShowsTheOptionsOfItsNewGoods() throws Exception {
        AppConfig.loginString = MainTest.login();
        ListView list = WeShopCartView.getCartList(openCart(5));
        // Row 2's view recycled for position 1 must show position 1's options, visible and with
        // its own text.
        View recycled = list.getAdapter().getView(1, row(list, 2), list);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.weshopcartlineitemoptions).getVisibility());
        assertEquals("250 g tin", text(recycled, R.id.weshopcartlineitemoptions));
    }

    /** The order cart that settling the whole cart opens, once its rows are in. */
    private static ListView openOrderCart() throws Exception {
        AppConfig.loginString = MainTest.login();
        WeShopCartView cart = openCart(5);
        // Select-all and then settling sends all five lines to the order cart, whose list is child
        // 0 of its view.
        WeShopCartView.getSelectAllImage(cart).performClick();
        ((ViewGroup) cart.findViewById(R.id.shopcartbottombar)).getChildAt(2).performClick();
        WeShopOrderCartView order = (WeShopOrderCartView) screen(
                shadowOf(WeShopCartView.getActivity(cart)).getNextStartedActivityForResult().intent);
        ListView list = (ListView) order.getChildAt(0);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        return list;
    }

    @Test
    public void orderCartShowsGroupsAndPickingADiscountChangesTheGroupsAmount() throws Exception {
        ListView list = openOrderCart();
        View group = row(list, 0);
        // 226.00 is the group's 256.00 less the 30.00 activity discount shown beneath it.
        assertEquals("¥226.00", text(group, R.id.cartItemGroupExtra));
        assertEquals("¥30.00 off above the threshold", text(group, R.id.info_activity));
        assertEquals("A tea sample with every order", text(group, R.id.info_coupon));
        assertEquals("¥120.00", text(row(list, 2), R.id.cartItemPrice));
        // Row 3 hides the item_info line that group 0 shows and taps.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.item_info).getVisibility());
        group.findViewById(R.id.item_info).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Over ¥200.00, ¥30.00 off", text(dialog.getListView().getAdapter().getView(0, null, null), R.id.orderSubmitTitle));
        // Picking the second discount, 5.00 off, sets the group's amount to 256.00 − 5.00 =
        // 251.00.
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> "¥251.00".equals(text(row(list, 0), R.id.cartItemGroupExtra)));
        assertEquals("¥5.00 off", text(row(list, 0), R.id.info_activity));
    }

    @Test
    public void aQuantityTypedInARecycledOrderCartRowCountsOnlyItsGoods() throws Exception {
        ListView list = openOrderCart();
        // Row 1's view is recycled for row 2 before 3 is typed; 491.00 = 256.00 + 2 × 120.00 −
        // 5.00, so only row 2's goods, at 120.00, took the new quantity.
        View recycled = list.getAdapter().getView(2, row(list, 1), list);
        ((TextView) recycled.findViewById(R.id.cartItemQuantity)).setText("3");
        row(list, 0).findViewById(R.id.item_info).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> "¥491.00".equals(text(row(list, 0), R.id.cartItemGroupExtra)));
    }

    @Test
    public void orderSubmitCountsQuantityCouponAndPointsAndSubmittingCreatesTheOrder() throws Exception {
        AppConfig.loginString = MainTest.login();
        WeShopCartView cart = openCart(5);
        // Buying one line starts the submit screen for result with request code 60123, and its
        // total starts at 115.00.
        row(WeShopCartView.getCartList(cart), 2).findViewById(R.id.weshopcartsubmit).performClick();
        ShadowActivity shadow = shadowOf(WeShopCartView.getActivity(cart));
        ShadowActivity.IntentForResult buy = shadow.getNextStartedActivityForResult();
        assertEquals(60123, buy.requestCode);
        WeShopOrderSubmitView submit = (WeShopOrderSubmitView) screen(buy.intent);
        TextView total = WeShopOrderSubmitView.getTotalView(submit);
        waitFor(() -> "¥115.00".equals(total.getText().toString()));
        WeShopOrderSubmitView.getQuantityText(submit).performClick();
        // In the quantity picker's content, child 0 holds the choices, of which child 2 sets
        // quantity 2, and child 1 confirms; the total goes from 115.00 to 210.00.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        picker.getChildAt(1).performClick();
        assertEquals("Quantity: 2", WeShopOrderSubmitView.getQuantityText(submit).getText().toString());
        waitFor(() -> "¥210.00".equals(total.getText().toString()));
        ((CheckBox) submit.getChildAt(3)).setChecked(true);
        waitFor(() -> "¥200.00".equals(total.getText().toString()));
        ((CheckBox) submit.getChildAt(4)).setChecked(true);
        waitFor(() -> "¥192.00".equals(total.getText().toString()));

        // Child 7 submits; the screen finishes with result code 10009 after a toast naming order 4
        // and its 192.00.
        submit.getChildAt(7).performClick();
        BaseActivity activity = WeShopOrderSubmitView.getActivity(submit);
        waitFor(() -> activity.isFinishing());
        assertEquals("Order 4 placed: ¥192.00", ShadowToast.getTextOfLatestToast());
        assertEquals(10009, shadowOf(activity).getResultCode());
        // Handing 10009 back to the cart reloads it with one line fewer, and the user center's
        // first count then reads 2.
        shadow.receiveResult(buy.intent, 10009, null);
        waitFor(() -> WeShopCartView.getCartAdapter().getCount() == 4);
        shadow.clearNextStartedActivities();
        WeShopUserInfoView center = (WeShopUserInfoView) openRootAction("User center").container.getChildAt(0);
        waitFor(() -> "2".equals(WeShopUserInfoView.getFirstCountView(center).getText().toString()));
    }

    @Test
    public void emptyCartShowsTheEmptyLayout() throws Exception {
        get("/passport/UserReg.json?name=bob&password=pw&phone=13800000002");
        AppConfig.loginString = get("/passport/UserLogin.json?u=bob&p=pw").getString("LoginString");
        WeShopCartView cart = (WeShopCartView) openRootAction("Cart").container.getChildAt(0);
        waitFor(() -> cart.findViewById(R.id.weshopcartlinearlayout1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.shopcartbottombar).getVisibility());
    }

    @Test
    public void refusedCartLoadShowsTheServersMessage() throws Exception {
        // No login precedes this, so the cart load is refused and the backend's message stays in a
        // showing dialog; the ProgressDialog check passes over the loading dialog.
        openRootAction("Cart");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Not logged in", shadowOf((AlertDialog) dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
    }
}
