/*
 * Exercises the shop home view inside the main activity against the local backend: the grid of two
 * goods per row, paging and refresh, the category popup, keyword search and the collapsing search
 * box. Each test starts main, takes its shop home view and list, and makes that view the current
 * focus, which the touch handling reads. Loads run in the background, so checks wait through
 * waitForRows() until the loading dialog is hidden and the count matches. Animations are stepped
 * to their end by animate().
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.shopHome;
import static cn.zhui.client1821936.MainTest.startMain;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.zhui.client1821936.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ShopHomeRefreshTask;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeTest {
    @Rule
    public final StandIn standIn = new StandIn();
    private main activity;
    private WeShopShopHomeView home;
    private ListView list;

    @Before
    public void openShop() throws Exception {
        activity = startMain();
        home = shopHome(activity);
        list = WeShopShopHomeView.getListView(home);
        // The touch tests depend on which view holds focus, and one test clears it again to check
        // the case with none.
        shadowOf(activity).setCurrentFocus(home);
    }

    private View row(int position) {
        // Passing no convert view inflates a fresh row on every call, so earlier views are not
        // reused; each row holds a left good and a right good.
        return list.getAdapter().getView(position, null, list);
    }

    private String title(int position, int side) {
        // side is the id of a title view, R.id.left_title or R.id.right_title, choosing which of
        // the row's two goods to read.
        return ((TextView) row(position).findViewById(side)).getText().toString();
    }

    /** Waits until the list shows this many rows, with no load running. */
    private void waitForRows(int rows) throws Exception {
        // Right after a tap the adapter may still be null or the loading dialog still up, so all
        // three conditions must hold together.
        waitFor(() -> !WeShopShopHomeView.getLoadingDialog(home).isShowing() && list.getAdapter() != null
                && list.getAdapter().getCount() == rows);
    }

    /** Runs the view's animation from its start to its end, as its frames would. */
    static void animate(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            // The first getTransformation() at the current time fixes a start time when none is
            // set; after the clock moves 500 ms, the second call reaches the end of any animation
            // up to that long and fires its end callbacks, and the final idle runs whatever they
            // posted.
            animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        if (animation != null) {
            animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        ShadowLooper.idleMainLooper();
    }

    private void search(String words) {
        EditText box = WeShopShopHomeView.getSearchEdit(home);
        box.performClick();
        box.setText(words);
        // Action code 3 is handed straight to the box, so its editor-action handling runs as if
        // the keyboard had sent it.
        box.onEditorAction(3);
    }

    @Test
    public void goodsShowTwoARowAndOpenTheirDetail() throws Exception {
        // The right cell of row 0 is the second good, hence ItemID=2.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Dragon Well green tea", title(0, R.id.left_title));
        assertEquals("¥32.00", ((TextView) row(0).findViewById(R.id.right_price)).getText().toString());
        row(0).findViewById(R.id.right_cell).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        assertEquals(200003, item.actionType);
        assertEquals("&ItemID=2", item.actionParam);
    }

    @Test
    public void scrollingPagesOnAndRefreshStartsOver() throws Exception {
        // First visible 8 plus 2 visible equals the total of 10, so the list is at its bottom and
        // the next page loads, giving 12 rows with lastPage set; the refresh task starts over at
        // 10 rows and clears the flag.
        home.onScroll(list, 8, 2, 10);
        waitForRows(12);
        assertTrue(WeShopShopHomeView.getListView(home).lastPage);
        assertEquals("Mixed nuts", title(11, R.id.right_title));
        new ShopHomeRefreshTask(home).run();
        waitForRows(10);
        assertFalse(WeShopShopHomeView.getListView(home).lastPage);
    }

    @Test
    public void pickingACategoryLoadsItsGoodsAndTurnsTheArrow() throws Exception {
        ((ViewGroup) WeShopShopHomeView.getSearchEdit(home).getParent()).getChildAt(0).performClick();
        assertTrue(WeShopShopHomeView.getPopup(home).isShowing());
        ExpandableListView categories = (ExpandableListView) WeShopShopHomeView.getPopup(home).getContentView()
                .findViewById(R.id.category_list);
        waitFor(() -> categories.getExpandableListAdapter() != null);
        // The footer check comes after animate(), because the list has to finish animating in
        // first.
        animate(categories);
        assertEquals(View.VISIBLE, ((View) categories.getParent()).findViewById(R.id.category_footer).getVisibility());
        View group = categories.getExpandableListAdapter().getGroupView(0, true, null, categories);
        // The arrow is read from this same group view, because getGroupView() with no convert view
        // builds a new view on each call.
        categories.performItemClick(group, 1, 0);
        assertEquals(R.drawable.category_arrow_closed, shadowOf(((ImageView) group.findViewById(R.id.group_arrow))
                .getDrawable()).getCreatedFromResId());
        // Picking child 0 of group 2 closes the popup once its animation runs, and it loads that
        // category's 3 rows.
        categories.getExpandableListAdapter().getChildView(2, 0, false, null, categories).performClick();
        animate(categories);
        assertFalse(WeShopShopHomeView.getPopup(home).isShowing());
        waitForRows(3);
        assertEquals("Roasted cashews", title(0, R.id.left_title));
    }

    @Test
    public void searchFindsGoodsByKeywordOrNone() throws Exception {
        search("sampler");
        waitForRows(1);
        assertEquals("Black tea sampler", title(0, R.id.right_title));
        // The box is emptied after a search, and a keyword with no match leaves zero rows once the
        // load ends.
        assertEquals("", WeShopShopHomeView.getSearchEdit(home).getText().toString());
        search("no such goods");
        waitForRows(0);
    }

    @Test
    public void failedSearchShowsTheServersMessage() throws Exception {
        // An unknown category id makes the server answer with an error, whose message shows in an
        // alert once the progress dialog is gone.
        WeShopShopHomeView.setCategoryId(home, 99);
        search("tea");
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("No such category", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void touchingOutsideCollapsesABlankSearchBox() throws Exception {
        EditText box = WeShopShopHomeView.getSearchEdit(home);
        box.performClick();
        ShadowLooper.idleMainLooper();
        // -1 is LayoutParams.MATCH_PARENT, the width the tapped box grows to; a down event at (10,
        // 400) on the activity returns it to -2, WRAP_CONTENT, and makes it not focusable.
        assertEquals(-1, box.getLayoutParams().width);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        assertEquals(-2, box.getLayoutParams().width);
        assertFalse(box.isFocusable());
    }

    @Test
    public void touchingOutsideWithNoFocusedViewCollapsesTheBox() throws Exception {
        shadowOf(activity).setCurrentFocus(null);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        // With no focused view, the same down event goes through both the activity's dispatch and
        // the list's own touch listener, and the box must end up not focusable.
        shadowOf(list).getOnTouchListener().onTouch(list, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        assertFalse(WeShopShopHomeView.getSearchEdit(home).isFocusable());
    }
}
