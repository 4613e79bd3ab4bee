/*
 * Exercises the shops-around screen and its shop detail under Robolectric against the StandIn
 * backend. openAround opens main's Around action and stores the activity, its WeShopAroundView and
 * the shop ListView in fields that the helpers and assertions share, so it must run first in a
 * test that uses them. Paging, district picking and keyword search are driven through the list's
 * scroll listener, the district popup and the search field, and waitForRows waits until loading
 * has stopped and the count matches. Other tests build a bare BaseActivity and embed or launch an
 * ActionItem, or run ShopDetailLoadTask, to cover embedding, a city without districts and failed
 * loads.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client1821936.view.WeShopAroundDetailView;
import cn.zhui.client1821936.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ShopDetailLoadTask;

@RunWith(RobolectricTestRunner.class)
public class AroundTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Set by openAround or by the test itself; next reads started intents from this activity, so
     * reassigning it changes which activity next watches.
     */
    private BaseActivity activity;
    private WeShopAroundView view;
    private ListView list;

    /** The shops around, opened from main's entry. */
    private void openAround() throws Exception {
        activity = MainTest.openRootAction("Around");
        view = (WeShopAroundView) activity.container.getChildAt(0);
        list = WeShopAroundView.getShopListView(view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows this many shops, with no load running. */
    private void waitForRows(int rows) throws Exception {
        // Both conditions are needed: the count alone could match while a load is still running,
        // and an idle view alone may not yet hold the new rows.
        waitFor(() -> !WeShopAroundView.isLoading(view) && list.getAdapter().getCount() == rows);
    }

    private Intent next() throws Exception {
        // peek leaves the intent queued, and the get below removes it, so each call returns the
        // next started screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aroundListsTheFirstDistrictsShops() throws Exception {
        openAround();
        assertEquals("Tianhe", WeShopAroundView.getCityLabel(view).getText().toString());
        // The first district's first page holds ten shops, with the district's name on the city
        // label.
        assertEquals(10, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Tea House Tianhe", text(first, R.id.shop_tv_shopname));
        assertEquals("营业时间: 9:00-21:00", text(first, R.id.shop_tv_business_hours));
        assertEquals("8 Tianhe Road", text(first, R.id.shop_tv_shopaddress));
        assertEquals("折", text(first, R.id.shop_tv_zhe));
        // The shop image arrives later than the row, so the test waits for a drawable instead of
        // checking at once.
        waitFor(() -> ((ImageView) first.findViewById(R.id.shop_codeImageView)).getDrawable() != null);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("营业时间: 暂无", text(second, R.id.shop_tv_business_hours));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.shop_tv_zhe).getVisibility());
        // Passing the first row as the recycled view for position 1 checks that the adapter
        // overwrites the address with the second shop's empty one instead of leaving the first
        // shop's text.
        assertEquals("", text(list.getAdapter().getView(1, first, list), R.id.shop_tv_shopaddress));
    }

    @Test
    public void aroundEmbeddedInAScreenListsItsShops() throws Exception {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionType = 200210;
        // Same actionType with a CityID parameter; embed adds the around view into this activity
        // instead of starting a screen, so the test takes the container's last child.
        item.actionParam = "&CityID=1101";
        ActionLauncher.embed(activity, item);
        waitFor(() -> activity.container.getChildCount() > 0
                && activity.container.getChildAt(activity.container.getChildCount() - 1) instanceof WeShopAroundView);
        view = (WeShopAroundView) activity.container.getChildAt(activity.container.getChildCount() - 1);
        assertEquals(10, WeShopAroundView.getShopListView(view).getAdapter().getCount());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        openAround();
        // onScroll with first visible 8, visible count 2 and total 10 puts the last row on screen,
        // since 8 + 2 = 10, and this starts loading the next page.
        shadowOf(list).getOnScrollListener().onScroll(list, 8, 2, 10);
        waitForRows(11);
        assertEquals("Milk Tea Corner", text(list.getAdapter().getView(10, null, list), R.id.shop_tv_shopname));
        // With 11 rows, 9 + 2 reaches the end again, and the current page stays at 2 after that
        // second page of one shop.
        shadowOf(list).getOnScrollListener().onScroll(list, 9, 2, 11);
        assertEquals(2, WeShopAroundView.getCurrentPage(view));
    }

    @Test
    public void pageThatFailsToLoadSaysSo() throws Exception {
        openAround();
        // Stopping the backend makes the page request fail; the error is sought among all shown
        // dialogs in case another dialog is the latest, and the list keeps its ten rows with
        // loading cleared.
        standIn.backend.stop();
        shadowOf(list).getOnScrollListener().onScroll(list, 8, 2, 10);
        String message = activity.getString(R.string.request_failed);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
        assertFalse(WeShopAroundView.isLoading(view));
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void pickedDistrictShowsItsShops() throws Exception {
        openAround();
        WeShopAroundView.getCityLabel(view).performClick();
        PopupWindow popup = WeShopAroundView.getCityPopup();
        // The popup's content view is the district list, and item 1 is Yuexiu.
        ListView districts = (ListView) popup.getContentView();
        assertEquals("Yuexiu", text(districts.getAdapter().getView(1, null, districts), R.id.around_citylist_name));
        // Picking it closes the popup, puts the name on the city label and reloads with that
        // district's single shop.
        districts.performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        assertEquals("Yuexiu", WeShopAroundView.getCityLabel(view).getText().toString());
        waitForRows(1);
        assertEquals("Yuexiu Tea Hall", text(list.getAdapter().getView(0, null, list), R.id.shop_tv_shopname));
    }

    @Test
    public void keywordSearchFiltersAndClearingShowsAllAgain() throws Exception {
        openAround();
        EditText input = WeShopAroundView.getSearchInput(view);
        // Tapping the search field clears its hint and hides the search icon.
        input.performClick();
        assertNull(input.getHint());
        assertEquals(View.GONE, WeShopAroundView.getSearchIcon(view).getVisibility());
        input.setText("tea");
        // The search action filters the list to three shops; clearing the text alone brings all
        // ten back, with no further search action.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(3);
        input.setText("");
        waitForRows(10);
        // State 1 is a touch scroll; after it and a scroll, the hint and the search icon return.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 1);
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 5, 10);
        assertEquals(activity.getString(R.string.around_search_hint), input.getHint().toString());
        assertEquals(View.VISIBLE, WeShopAroundView.getSearchIcon(view).getVisibility());
    }

    @Test
    public void shopTapOpensItsDetailWhichDialsAndRoutesLinks() throws Exception {
        openAround();
        // Tapping shop 0 starts a screen of actionType 281, which the test builds to reach the
        // detail view.
        list.performItemClick(null, 0, 0);
        Intent intent = next();
        assertEquals(281, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
        activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        WeShopAroundDetailView detail = (WeShopAroundDetailView) activity.container.getChildAt(0);
        assertEquals("Tea House Tianhe", activity.getActionBar().getSubtitle());
        assertEquals("营业时间: 9:00-21:00", WeShopAroundDetailView.getHoursView(detail).getText().toString());
        assertEquals("350 m", WeShopAroundDetailView.getDistanceView(detail).getText().toString());
        assertEquals("10% off all teaware", WeShopAroundDetailView.getLabelView(detail).getText().toString());
        assertEquals("折", WeShopAroundDetailView.getDiscountView(detail).getText().toString());
        WebView web = WeShopAroundDetailView.getWebView(detail);
        // The detail's WebView loads the shop's map image from the backend.
        assertEquals("http://127.0.0.1:18936/img/shoploc1-map.png", shadowOf(web).getLastLoadedUrl());
        WeShopAroundDetailView.getPhoneView(detail).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // The WebViewClient lets plain http URLs load in the WebView by returning false, but
        // handles the actiongroup link itself, returning true and starting a screen: actiongroup:1
        // becomes the actionParam &PageID=1.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18936/img/a.png"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1"));
        assertEquals("&PageID=1", ((ActionItem) next().getSerializableExtra("ActionItem")).actionParam);
        // onReceivedError shows the description after the loading-failed text, here as Loading
        // failed: Host not found.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "Host not found", "http://x");
        waitFor(() -> "Loading failed: Host not found".equals(ShadowToast.getTextOfLatestToast()));
        // onJsAlert shows the page's message in an alert dialog; the JsResult's callback does
        // nothing here.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Welcome", new JsResult(result -> { }));
        assertEquals("Welcome", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void noNetworkSaysSoAndOpensNothing() throws Exception {
        main main = MainTest.startMain();
        // Clearing the active network makes the Around entry show the no-network dialog and start
        // no screen.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainTest.menuEntry(main, "Around").performClick();
        String message = main.getString(R.string.error_no_network);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cityWithoutDistrictsOpensNothing() throws Exception {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionType = 200210;
        // City 1103 has no districts, so launching the action shows a dialog that closes again and
        // starts no screen.
        item.actionParam = "&CityID=1103";
        ActionLauncher.launch(activity, item, null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownShopShowsTheFailure() throws Exception {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // This load fails and ends in the request_failed toast, with no detail screen started.
        new ShopDetailLoadTask(activity, new ActionItem(), 1, 99, null, null, null).execute();
        waitFor(() -> activity.getString(R.string.request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
