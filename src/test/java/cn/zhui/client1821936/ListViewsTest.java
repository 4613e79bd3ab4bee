/*
 * Tests the list screens (picture grid, gallery, full list, image-text grid and shake) as they
 * load pages from the rule's backend. Screens are opened either through main's side menu or by
 * open, which builds a BaseActivity from a hand-made ActionItem for the goods list page, so a
 * screen type and parameters can be chosen directly. scrollToEnd calls a list's scroll listener
 * with the last rows visible, which is how paging is triggered. The failure tests use the unknown
 * category 99 or a stopped backend and check the dialogs or rows shown.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.openRootAction;
import static cn.zhui.client1821936.MainTest.waitFor;
import static cn.zhui.client1821936.ModulesTest.started;
import static cn.zhui.client1821936.ModulesTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import backend.Backend;
import cn.zhui.client1821936.view.CListFullView;
import cn.zhui.client1821936.view.CListGalleryView;
import cn.zhui.client1821936.view.CListGridImgTxtView;
import cn.zhui.client1821936.view.CListGridView;
import cn.zhui.client1821936.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ActionSection;

@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {
    /**
     * Public, as JUnit requires; galleryExceptionOffersRetryThenCancelLeaves swaps its backend out
     * and back.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private static void scrollToEnd(AbsListView list) {
        // Reports the first visible row as count - 2 with 2 rows visible out of count, so the last
        // row is on screen. For example, with 4 rows this is onScroll(list, 2, 2, 4), and row 3 is
        // the last visible one.
        int count = list.getAdapter().getCount();
        shadowOf(list).getOnScrollListener().onScroll(list, count - 2, 2, count);
    }

    private static View view(android.widget.AdapterView<?> list, int position) {
        // With null convertView the adapter builds a new row, whose listeners act as a tap on the
        // real row would.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The screen of an action of the goods list page, opened as its launch would open it. */
    private static BaseActivity open(int type, String param) {
        // The type picks which list screen BaseActivity shows; the page url is always the goods
        // list, and param is passed on as the action's parameter.
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.pageUrl = "/weshop/app/WsGoodsList.json";
        item.actionParam = param;
        return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
    }

    @Test
    public void gridFiltersByAPicturePagesOpensASectionAndLoadsAMenuColumn() throws Exception {
        BaseActivity activity = openRootAction("Picture grid");
        CListGridView view = (CListGridView) activity.container.getChildAt(0);
        GridView grid = CListGridView.getGridView(view);
        // The grid first shows three pictures; tapping one loads its four goods and sets the title
        // to "Tea".
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        view(grid, 0).performClick();
        waitFor(() -> CListGridView.getSections(view).size() == 4 && !CListGridView.getLoadingDialog(view).isShowing());
        assertEquals("Tea", activity.getTitle().toString());
        // Scrolling to the end fetches the next page, growing the grid from 4 to 8 items, and
        // tapping item 7 opens ItemID 8.
        scrollToEnd(grid);
        waitFor(() -> grid.getAdapter().getCount() == 8);
        view(grid, 7).performClick();
        assertEquals("&ItemID=8", started(activity).actionParam);
        // The view's first child toggles the menu column, its second child; choosing row 2 hides
        // the menu, reloads the grid with "Snacks" and marks that label with the selected color.
        view.getChildAt(0).performClick();
        ListView menu = (ListView) view.getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        view(menu, 2).findViewById(R.id.action_menu_label).performClick();
        assertEquals(View.GONE, menu.getVisibility());
        waitFor(() -> "Snacks".equals(activity.getTitle().toString()) && grid.getAdapter().getCount() == 4);
        assertEquals(activity.getColor(R.color.action_menu_selected), ((TextView) view(menu, 2).findViewById(R.id.action_menu_label)).getCurrentTextColor());
    }

    @Test
    public void galleryShowsProductsAndNewsOfAPicturePagesOnAndLoadsAColumn() throws Exception {
        BaseActivity activity = openRootAction("Gallery");
        CListGalleryView view = (CListGalleryView) activity.container.getChildAt(0);
        Gallery gallery = CListGalleryView.getGallery(view);
        ListView columns = (ListView) view.getChildAt(0);
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 3 && columns.getCount() == 3);
        view(gallery, 0).performClick();
        waitFor(() -> CListGalleryView.getSections(view).size() == 4 && !CListGalleryView.isLoading(view));
        View product = view(gallery, 0);
        // Products show the sale price and a struck-through list price, both formatted with ¥ and
        // two decimals.
        assertEquals("¥68.00", text(product, R.id.commodity_price));
        TextView listPrice = product.findViewById(R.id.commodity_price2);
        assertEquals("¥80.00", listPrice.getText().toString());
        assertTrue((listPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("Jasmine green tea", text(view(gallery, 1), R.id.title));
        assertEquals("¥32.00", text(view(gallery, 1), R.id.summary));
        // Selecting position 3, the last of four items, makes the gallery fetch its next page,
        // giving 8.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 3, 3);
        waitFor(() -> gallery.getAdapter().getCount() == 8);
        // A tap on column 2 replaces the gallery's items with that column's four goods and colors
        // the column's text as selected.
        view(columns, 2).findViewById(R.id.gallery_image_textlist_item_text).performClick();
        waitFor(() -> gallery.getAdapter().getCount() == 4 && "Roasted cashews".equals(text(view(gallery, 0), R.id.commodity_name)));
        assertEquals(activity.getColor(R.color.gallery_text_column_selected_color),
                ((TextView) view(columns, 2).findViewById(R.id.gallery_image_textlist_item_text)).getCurrentTextColor());
    }

    @Test
    public void galleryOfPicturesPagesOnAtItsLastPicture() throws Exception {
        // With PageSize=2 the first page holds two pictures, so selecting position 1, the last,
        // loads a third.
        BaseActivity activity = open(200181, "&PageSize=2");
        Gallery gallery = CListGalleryView.getGallery((CListGalleryView) activity.container.getChildAt(0));
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 1);
        waitFor(() -> gallery.getAdapter().getCount() == 3);
    }

    @Test
    public void fullListPagesAsItScrollsAndOpensASection() throws Exception {
        BaseActivity activity = openRootAction("Teaware list");
        ListView list = CListFullView.getListView((CListFullView) activity.container.getChildAt(0));
        // The full list starts with four rows and grows to five after scrolling to the end; row 4
        // opens ItemID 23.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals("Clay teapot", text(view(list, 0), R.id.title));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 5);
        view(list, 4).performClick();
        assertEquals("&ItemID=23", started(activity).actionParam);
    }

    @Test
    public void imageTextGridPagesAsItScrollsAndReloads() throws Exception {
        BaseActivity activity = openRootAction("Snacks");
        GridView grid = (GridView) ((CListGridImgTxtView) activity.container.getChildAt(0)).getChildAt(0);
        // Scrolling to the end loads the next page (4 to 8), and reload drops back to the first
        // page alone.
        waitFor(() -> grid.getAdapter().getCount() == 4);
        scrollToEnd(grid);
        waitFor(() -> grid.getAdapter().getCount() == 8);
        activity.reloadCallback.reload();
        waitFor(() -> grid.getAdapter().getCount() == 4);
        view(grid, 0).performClick();
        assertEquals("&ItemID=13", started(activity).actionParam);
    }

    @Test
    public void shakeFindsGoodsWhoseTapOpensThem() throws Exception {
        BaseActivity activity = openRootAction("Shake");
        CShakeView view = (CShakeView) activity.container.getChildAt(0);
        SensorManager sensors = (SensorManager) activity.getSystemService(BaseActivity.SENSOR_SERVICE);
        // A single accelerometer event is sent to every registered listener; the test expects the
        // view to take it as a shake and look up goods.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {24, 4, 9.8f}).build());
        waitFor(() -> CShakeView.getSection(view) != null);
        // The view's second child shows the found goods once a section is in, and tapping it opens
        // ItemID 1.
        View found = view.getChildAt(1);
        assertEquals(View.VISIBLE, found.getVisibility());
        found.performClick();
        assertEquals("&ItemID=1", started(activity).actionParam);
    }

    @Test
    public void gridFailedResultOffersToTryAgain() throws Exception {
        // Category 99 gets a failure result whose message becomes the dialog's title; the dialog
        // lists a single entry.
        open(200180, "&cid=99");
        AlertDialog dialog = waitForDialog();
        assertEquals("No such category", shadowOf(dialog).getTitle().toString());
        assertEquals(1, dialog.getListView().getCount());
    }

    @Test
    public void galleryExceptionOffersRetryThenCancelLeaves() throws Exception {
        // With the backend stopped the gallery's request fails, which shows an error dialog.
        standIn.backend.stop();
        BaseActivity activity = open(200181, "");
        AlertDialog error = waitForDialog();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After Retry the next request fails again. The wait skips the ProgressDialog shown while
        // retrying, which is itself an AlertDialog, and stops at the new error dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        waitForDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The cancel click's effect is posted to the main looper, so the looper is idled before
        // checking that the activity finishes.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // A new backend is started and put back into the rule so that later steps find one
        // running.
        standIn.backend = Backend.start();
    }

    @Test
    public void fullListFailureShowsItsMessageAsTheOneRow() throws Exception {
        BaseActivity activity = open(200182, "&cid=99");
        ListView list = CListFullView.getListView((CListFullView) activity.container.getChildAt(0));
        // On failure the list swaps its adapter for a SimpleAdapter holding one row with the
        // server's message.
        waitFor(() -> list.getAdapter() instanceof SimpleAdapter);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("No such category", text(view(list, 0), R.id.message_text));
    }
}
