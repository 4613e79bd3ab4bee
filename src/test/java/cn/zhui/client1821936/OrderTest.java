/*
 * Tests the order screens: My orders, the order detail with its goods and actions, paying,
 * evaluating, logistics and confirming receipt. Every test logs in first. Robolectric only records
 * started intents, so each next screen is built as a BaseActivity from the intent the previous
 * screen started. myOrders and detail wait until the loaded adapter and the action buttons are in
 * before a test reads them. Some tests change order state with direct HTTP calls to the backend
 * before opening a screen.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.openRootAction;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client1821936.view.WeShopEvaluationView;
import cn.zhui.client1821936.view.WeShopMyOrderView;
import cn.zhui.client1821936.view.WeShopOrderDetailPage;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Runs before each test so every screen's request carries a valid login string.
     */
    @Before
    public void logIn() throws Exception {
        AppConfig.loginString = MainTest.login();
    }

    private static BaseActivity screen(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * Builds an ActionItem of this type and parameter and hosts it, for screens not reached
     * through a tap.
     */
    private static BaseActivity screen(int type, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        return screen(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** main's "My orders", once its orders are in. */
    private static WeShopMyOrderView myOrders() throws Exception {
        // Waits for a non-null adapter, which marks the orders as loaded.
        WeShopMyOrderView orders = (WeShopMyOrderView) openRootAction("My orders").container.getChildAt(0);
        waitFor(() -> orders.getAdapter() != null);
        return orders;
    }

    /** The detail of the first order, opened from My orders, once its rows and actions are in. */
    private static WeShopOrderDetailPage detail() throws Exception {
        // Order 0 with two actions is the default case the tests use.
        return detail(0, 2);
    }

    /** The detail of the order at this place of My orders, once its rows and this many actions are in. */
    private static WeShopOrderDetailPage detail(int position, int actions) throws Exception {
        WeShopMyOrderView orders = myOrders();
        // The tap starts the detail through the list's host activity, whose next started intent is
        // used to build the detail screen.
        orders.performItemClick(null, position, position);
        WeShopOrderDetailPage page = (WeShopOrderDetailPage) screen(shadowOf((BaseActivity) orders.getContext())
                .getNextStartedActivity()).container.getChildAt(0);
        // Ready when the goods list has an adapter and the action bar, child 1, holds the expected
        // number of buttons: two for order 0, and one for the order to pay or a received order.
        waitFor(() -> ((ListView) page.getChildAt(0)).getAdapter() != null && ((ViewGroup) page.getChildAt(1)).getChildCount() == actions);
        return page;
    }

    /** The server's message in the screen's alert, once it shows. */
    private static String alert() throws Exception {
        // Skips a ProgressDialog that may still be the latest dialog while the request runs.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void myOrdersListsTheUsersOrdersAndATapOpensTheDetail() throws Exception {
        WeShopMyOrderView orders = myOrders();
        assertEquals(3, orders.getAdapter().getCount());
        // Each row is the order number with its status, then the goods with quantities, then the
        // total.
        assertEquals("Order 1  Shipped\nClay teapot ×1, Dragon Well green tea ×2\n¥256.00", orders.getAdapter().getItem(0));
        orders.performItemClick(null, 1, 1);
        ActionItem item = (ActionItem) shadowOf((BaseActivity) orders.getContext()).getNextStartedActivity().getSerializableExtra("ActionItem");
        // Tapping the row at position 1 starts type 200110 with that order's id as the source id.
        assertEquals(200110, item.actionType);
        assertEquals("2", item.sourceId);
    }

    @Test
    public void orderDetailShowsGoodsWithTheirActionsAndTheSummary() throws Exception {
        WeShopOrderDetailPage page = detail();
        ListView list = (ListView) page.getChildAt(0);
        // Row 0 is a goods row and row 2 is the summary.
        assertEquals(3, list.getAdapter().getCount());
        View goods = list.getAdapter().getView(0, null, list);
        assertEquals("Tea House", text(goods, R.id.tvOrderBrand));
        assertEquals("Clay teapot", text(goods, R.id.tvOrderGoodsName));
        assertEquals("Red clay", text(goods, R.id.tvOrderSKU));
        assertEquals("¥120.00", text(goods, R.id.tvOrderItemUnitPrice));
        assertEquals("Quantity: 1", text(goods, R.id.tvOrderQuantity));
        assertEquals("Buy again", text(goods, R.id.btnGoodsOperate1));
        View summary = list.getAdapter().getView(2, null, list);
        assertEquals("Shipped", text(summary, R.id.tvOrderItemContent));
        // 3 pcs is the sum of the quantities in the My orders row: 1 teapot + 2 teas = 3.
        assertEquals("3 pcs", text(summary, R.id.tvOrderItemQuantity));
        assertEquals("¥256.00", text(summary, R.id.tvOrderCostContent));

        // The second goods button starts logistics for result with code 60234, so its answer can
        // reload the detail.
        goods.findViewById(R.id.btnGoodsOperate2).performClick();
        ShadowActivity shadow = shadowOf(WeShopOrderDetailPage.getHostActivity(page));
        ShadowActivity.IntentForResult logistics = shadow.getNextStartedActivityForResult();
        assertEquals(60234, logistics.requestCode);
        assertEquals(200111, ((ActionItem) logistics.intent.getSerializableExtra("ActionItem")).actionType);
    }

    @Test
    public void anOrderToPayOffersPayingIt() throws Exception {
        // The order at position 2 is awaiting payment and has one action, which starts
        // WeShopPayActivity with the order id 3 as the TID long extra.
        WeShopOrderDetailPage page = detail(2, 1);
        ((ViewGroup) page.getChildAt(1)).getChildAt(0).performClick();
        Intent pay = shadowOf(WeShopOrderDetailPage.getHostActivity(page)).getNextStartedActivity();
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getLongExtra("TID", 0));
    }

    @Test
    public void aReceivedOrderIsEvaluatedFromItsDetailWhichThenReloads() throws Exception {
        // Finishes order 1 on the backend first, so its detail offers the single evaluate action.
        new URL("http://127.0.0.1:" + Backend.PORT + "/weshop/order/WsOrderFinish.json?OrderID=1&LoginStr=" + AppConfig.loginString).openStream().close();
        WeShopOrderDetailPage page = detail(0, 1);
        ((ViewGroup) page.getChildAt(1)).getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(WeShopOrderDetailPage.getHostActivity(page));
        ShadowActivity.IntentForResult evaluate = shadow.getNextStartedActivityForResult();
        // The evaluation runs in its own screen built from the started intent. After
        // EvaluationTest.submit it finishes, and its result code is passed back to the detail's
        // activity by hand.
        BaseActivity evaluation = screen(evaluate.intent);
        WeShopEvaluationView view = (WeShopEvaluationView) evaluation.container.getChildAt(0);
        EvaluationTest.submit(view, 5, "Fine");
        waitFor(() -> evaluation.isFinishing());
        shadow.receiveResult(evaluate.intent, shadowOf(evaluation).getResultCode(), null);
        ListView list = (ListView) page.getChildAt(0);
        // The result reloads the detail, which ends with no actions and the summary status
        // "Evaluated".
        waitFor(() -> ((ViewGroup) page.getChildAt(1)).getChildCount() == 0);
        assertEquals("Evaluated", text(list.getAdapter().getView(2, null, list), R.id.tvOrderItemContent));
    }

    @Test
    public void unknownOrderShowsTheServersMessage() throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 200110;
        item.sourceId = "99";
        // Order 99 does not exist, so the detail shows the server's message in an alert.
        screen(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
        assertEquals("No such order", alert());
    }

    @Test
    public void logisticsLabelsTheRecordsByDayAndTellsHowLongAgoTheFirstWas() throws Exception {
        WeShopOrderDetailPage page = detail();
        ((ViewGroup) page.getChildAt(1)).getChildAt(0).performClick();
        // The first action of order 0 opens logistics as a screen; child 1 of its view is the
        // elapsed-time text and child 2 the record list.
        ViewGroup view = (ViewGroup) screen(shadowOf(WeShopOrderDetailPage.getHostActivity(page)).getNextStartedActivity()).container.getChildAt(0);
        ListView records = (ListView) view.getChildAt(2);
        waitFor(() -> records.getAdapter().getCount() == 4);
        // Records are grouped by day. The first record of a day shows "Today", "Yesterday" or an
        // MM-dd date, and later records of the same day hide the label, as row 1 does.
        View latest = records.getAdapter().getView(0, null, records);
        assertEquals("Today", text(latest, R.id.logistic_status));
        assertEquals("08:30", text(latest, R.id.logistic_time));
        assertEquals("Out for delivery", text(latest, R.id.logistic_content));
        assertEquals(View.GONE, records.getAdapter().getView(1, null, records).findViewById(R.id.logistic_status).getVisibility());
        assertEquals("Yesterday", text(records.getAdapter().getView(2, null, records), R.id.logistic_status));
        // Row 3 is three days back: 3 × 86400000 ms is three days, formatted as MM-dd.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - 3 * 86400000L)),
                text(records.getAdapter().getView(3, null, records), R.id.logistic_status));
        // The day count may be 2 or 3 with any number of hours, because the age is computed
        // against the current time.
        assertTrue(((TextView) view.getChildAt(1)).getText().toString().matches("Shipped [23] days \\d+ hours ago"));
    }

    @Test
    public void logisticsWithoutRecordsShowsTheServersMessage() throws Exception {
        // Order 2 has no logistics records, so the server's message is shown instead.
        screen(200111, "&OrderID=2");
        assertEquals("No logistics records for this order yet", alert());
    }

    @Test
    public void confirmingReceiptFinishesTheOrderAndLeavingReturnsOne() throws Exception {
        WeShopOrderDetailPage page = detail();
        ((ViewGroup) page.getChildAt(1)).getChildAt(1).performClick();
        Intent intent = shadowOf(WeShopOrderDetailPage.getHostActivity(page)).getNextStartedActivity();
        BaseActivity back = screen(intent);
        // Leaving with back, without confirming, still sets result code 1.
        back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(back).getResultCode());

        BaseActivity finish = screen(intent);
        ((ViewGroup) finish.container.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> finish.isFinishing());
        assertEquals("Order 1 received", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(finish).getResultCode());
    }
}
