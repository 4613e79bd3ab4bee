/*
 * Robolectric tests for WeShopDetailPageView, the goods detail page, shown inside a BaseActivity.
 * openFirstGoods starts main, taps the first goods cell of its shop home and builds a BaseActivity
 * from the intent that tap started. It keeps the ActivityController so tests can destroy the
 * activity, and it waits for the page's login check task to finish. Tests then tap views found by
 * a string resource's text, take started intents with next, and poll for async results. Login is
 * two pieces of state: AppConfig.loginString for requests and the MyApplication.isLoggedIn flag.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.shopHome;
import static cn.zhui.client1821936.MainTest.startMain;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.view.WeShopDetailPageView;
import cn.zhui.client1821936.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.Comment;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Kept so tests can call destroy and then check that tasks and threads stopped.
     */
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private WeShopDetailPageView page;

    /** Opens the first goods of the shop home that main shows, as a tap on it does. */
    private void openFirstGoods() throws Exception {
        main home = startMain();
        ListView goods = WeShopShopHomeView.getListView(shopHome(home));
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.left_cell).performClick();
        controller = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        activity = controller.get();
        page = (WeShopDetailPageView) activity.container.getChildAt(0);
        // Waiting for the login check to reach FINISHED keeps later login-dependent taps from
        // racing it.
        waitFor(() -> WeShopDetailPageView.getLoginCheckTask(page) != null
                && WeShopDetailPageView.getLoginCheckTask(page).getStatus() == AsyncTask.Status.FINISHED);
    }

    /**
     * Sets both the request login string and the flag, since the tests need both to act as logged
     * in.
     */
    private void logIn() throws Exception {
        AppConfig.loginString = MainTest.login();
        MyApplication.isLoggedIn = true;
    }

    /** Taps the view of the page that shows this text. */
    private void tap(int text) {
        // Collects every view whose text matches the resource and clicks the first; if none
        // matches, get(0) throws and the test fails.
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Each call removes one started intent from the queue and returns null when none is left.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ActionItem action(Intent intent) {
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    @Test
    public void picturesOpenInTheAlbumAndThePicturesScreen() throws Exception {
        // Position 1 of the 3-picture gallery opens AlbumActivity with all 3 picture addresses.
        // The pictures button starts action 200002, whose LayoutImageView shows 2 children in its
        // first row.
        openFirstGoods();
        assertEquals(3, WeShopDetailPageView.getGallery(page).getCount());
        WeShopDetailPageView.getGallery(page).performItemClick(null, 1, 1);
        Intent album = next();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(3, album.getStringArrayExtra("piclist").length);
        tap(R.string.pictures);
        Intent pictures = next();
        assertEquals(200002, action(pictures).actionType);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, pictures).setup().get();
        LayoutImageView grid = (LayoutImageView) screen.container.getChildAt(0);
        assertEquals(2, ((ViewGroup) grid.getChildAt(0)).getChildCount());
    }

    @Test
    public void detailLoadsShopPictureDescriptionAndLogin() throws Exception {
        // Logs in and then clears the flag, so the later wait for isLoggedIn shows that the page's
        // own check set it again. Destroying the controller must cancel the detail task.
        logIn();
        MyApplication.isLoggedIn = false;
        openFirstGoods();
        waitFor(() -> WeShopDetailPageView.getShopImage(page).getDrawable() != null
                && WeShopDetailPageView.getPicLayout(page).getChildCount() == 2 && MyApplication.isLoggedIn);
        assertEquals("Tea House", ((TextView) ((ViewGroup) WeShopDetailPageView.getShopImage(page).getParent()).getChildAt(1)).getText());
        controller.destroy();
        assertTrue(WeShopDetailPageView.getDetailTask(page).isCancelled());
    }

    @Test
    public void closingTheDetailStopsItsPicturesScrolling() throws Exception {
        // The picture auto-scroll thread must end within 2 s of destroy.
        openFirstGoods();
        Thread scroll = WeShopDetailPageView.getAutoScroll(page);
        assertTrue(scroll.isAlive());
        controller.destroy();
        scroll.join(2000);
        assertFalse(scroll.isAlive());
    }

    @Test
    public void unknownGoodsShowsTheServersMessage() throws Exception {
        // Goods 99 is unknown, so the server's message arrives as a toast.
        ActionItem item = new ActionItem();
        item.actionType = 200003;
        item.actionParam = "&ItemID=99";
        activity = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
        waitFor(() -> "No such goods".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyExpandsThePanelThenOpensTheBuyPageWithQuantityAndTotal() throws Exception {
        // The first buy tap only expands the panel. Two clicks on the picker's third child make
        // the total ¥204.00, and the second buy tap shows a page with ×3 and that total; the arrow
        // collapses the panel to INVISIBLE.
        openFirstGoods();
        tap(R.string.buy);
        waitFor(() -> !WeShopDetailPageView.isDetailCollapsed(page));
        assertEquals(View.VISIBLE, WeShopDetailPageView.getDetailPanel(page).getVisibility());
        ViewGroup picker = WeShopDetailPageView.getQuantityPicker(page);
        picker.getChildAt(2).performClick();
        picker.getChildAt(2).performClick();
        assertEquals("¥204.00", WeShopDetailPageView.getTotalPriceText(page).getText().toString());
        tap(R.string.buy);
        String buy = WebTest.shownPage(next());
        assertTrue(buy, buy.contains("SKU 1-1 ×3") && buy.contains("Total ¥204.00"));
        WeShopDetailPageView.getArrowView(page).performClick();
        waitFor(() -> WeShopDetailPageView.isDetailCollapsed(page));
        assertEquals(View.INVISIBLE, WeShopDetailPageView.getDetailPanel(page).getVisibility());
    }

    @Test
    public void favouriteNeedsLoginAndFollowsTheStandIn() throws Exception {
        // Without login, a favourite tap shows no loading dialog. Once logged in, the tap
        // favourites the goods: the icon changes, and the favourites grid and count both reach 2.
        openFirstGoods();
        WeShopDetailPageView.getFavoriteIcon(page).performClick();
        assertFalse(WeShopDetailPageView.getLoadingDialog(page).isShowing());
        logIn();
        WeShopDetailPageView.getFavoriteIcon(page).performClick();
        waitFor(() -> WeShopDetailPageView.getDetail(page).item.favorited);
        assertEquals(R.drawable.weshopfavorites, shadowOf(WeShopDetailPageView.getFavoriteIcon(page).getDrawable()).getCreatedFromResId());
        assertEquals(2, WeShopDetailPageView.getFavoritesGrid(page).getAdapter().getCount());
        assertEquals(2, WeShopDetailPageView.getDetail(page).item.favoriteCount);
        // Forcing favorited false locally makes the tap send a second add, which the server
        // refuses, so the count stays 2. Forcing it true makes the tap remove the favourite,
        // leaving 1 in the grid.
        WeShopDetailPageView.getDetail(page).item.favorited = false;
        WeShopDetailPageView.getFavoriteIcon(page).performClick();
        waitFor(() -> "It is among your favourites already".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, WeShopDetailPageView.getDetail(page).item.favoriteCount);
        WeShopDetailPageView.getDetail(page).item.favorited = true;
        WeShopDetailPageView.getFavoriteIcon(page).performClick();
        waitFor(() -> !WeShopDetailPageView.getDetail(page).item.favorited);
        assertEquals(1, WeShopDetailPageView.getFavoritesGrid(page).getAdapter().getCount());
        WeShopDetailPageView.getFavoritesGrid(page).getAdapter().getView(0, null, null).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("&hpUid=1002", action(next()).actionParam);
    }

    @Test
    public void replyPostsTheNewCommentFirstAndEmptyIsRefused() throws Exception {
        // Replying to row 1 prefills the handle and records that commenter's user id. The sent
        // reply comes first of 3 rows and clears the edit box, and a second send with nothing
        // written is refused.
        logIn();
        openFirstGoods();
        ListView comments = WeShopDetailPageView.getCommentListView(page);
        View row = comments.getAdapter().getView(1, null, comments);
        assertEquals("Fresh and fragrant", ((TextView) row.findViewById(R.id.content)).getText().toString());
        row.findViewById(R.id.action).performClick();
        assertEquals("@Chen:", WeShopDetailPageView.getCommentEdit(page).getText().toString());
        assertEquals(1002, WeShopDetailPageView.getReplyUserId(page));
        WeShopDetailPageView.getCommentEdit(page).append(" agreed");
        tap(R.string.send);
        waitFor(() -> comments.getAdapter().getCount() == 3);
        assertEquals("@Chen: agreed", ((TextView) comments.getAdapter().getView(0, null, comments).findViewById(R.id.content)).getText());
        assertEquals("", WeShopDetailPageView.getCommentEdit(page).getText().toString());
        tap(R.string.send);
        waitFor(() -> "Please write your comment".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, comments.getAdapter().getCount());
    }

    @Test
    public void deletingOwnCommentFadesItAndOthersAreRefused() throws Exception {
        logIn();
        openFirstGoods();
        // Lays the list out so rows have size while one is deleted. On a deletable row the
        // R.id.reply view deletes: row 1 is refused by the server, and row 0 goes, leaving the
        // other comment.
        ListView comments = WeShopDetailPageView.getCommentListView(page);
        comments.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 480, 800);
        ((Comment) comments.getAdapter().getItem(1)).deletable = true;
        comments.getAdapter().getView(1, null, comments).findViewById(R.id.reply).performClick();
        waitFor(() -> "This is not your comment".equals(ShadowToast.getTextOfLatestToast()));
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.reply).performClick();
        waitFor(() -> comments.getAdapter().getCount() == 1);
        assertEquals("Fresh and fragrant", ((Comment) comments.getAdapter().getItem(0)).content);
    }

    @Test
    public void tabsShowCommentsPicturesAndRelatedGoods() throws Exception {
        // The related tab hides the comment box and shows related goods, which open their own
        // ItemID. The comments and pictures tabs then switch which of the comment box and
        // picLayout is shown.
        openFirstGoods();
        tap(R.string.tab_related);
        assertFalse(WeShopDetailPageView.getCommentEdit(page).isShown());
        ArrayList<View> related = new ArrayList<>();
        page.findViewsWithText(related, "Jasmine green tea", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(related.get(0).isShown());
        related.get(0).performClick();
        assertEquals("&ItemID=2", action(next()).actionParam);
        tap(R.string.tab_comments);
        assertTrue(WeShopDetailPageView.getCommentEdit(page).isShown());
        assertFalse(WeShopDetailPageView.getPicLayout(page).isShown());
        tap(R.string.tab_pictures);
        assertTrue(WeShopDetailPageView.getPicLayout(page).isShown());
    }

    @Test
    public void shareAndLinksOpenTheirActions() throws Exception {
        // Share passes the goods title, and ShareActivity starts a chooser wrapping ACTION_SEND.
        // The shop owner link is waited for because it arrives late, and the item link starts
        // nothing until logged in.
        openFirstGoods();
        tap(R.string.share);
        Intent share = next();
        assertEquals("Dragon Well green tea", share.getStringExtra("Title"));
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        Intent chooser = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        tap(R.string.shop_home);
        assertEquals("&shopId=1", action(next()).actionParam);
        tap(R.string.shop_owner);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("&hpUid=1002", action(next()).actionParam);
        tap(R.string.item_link);
        assertNull(next());
        logIn();
        tap(R.string.item_link);
        assertEquals(200003, action(next()).actionType);
    }

    @Test
    public void commodityContentPageShowsTheGoodsDetail() throws Exception {
        // The "Tea of the week" root action nests the detail page one level down in the container.
        // The activity title takes the goods title once the detail loads.
        activity = MainTest.openRootAction("Tea of the week");
        page = (WeShopDetailPageView) ((ViewGroup) activity.container.getChildAt(0)).getChildAt(0);
        waitFor(() -> WeShopDetailPageView.getDetail(page) != null);
        assertEquals("Biluochun spring tea", WeShopDetailPageView.getDetail(page).item.title);
        assertEquals("Biluochun spring tea", activity.getTitle().toString());
    }
}
