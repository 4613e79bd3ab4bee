/*
 * Drives the order evaluation screen and its album picker under Robolectric, against the local
 * backend on Backend.PORT. Before each test, addPhotos fills the MediaStore with photos whose
 * bytes come from that backend. open logs in and launches a root action through main, and helpers
 * tap the add view, photo cells and bar buttons. pickOne hands the picker's result back to the
 * evaluation activity as if the picker had finished. openAlbum must run before tapPhoto, tapBar or
 * count, since it sets the request, picker and album fields they read.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.CommentsTest.waitForMessage;
import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.zhui.client1821936.view.WeShopAlbumCoverView;
import cn.zhui.client1821936.view.WeShopAlbumView;
import cn.zhui.client1821936.view.WeShopDetailPageView;
import cn.zhui.client1821936.view.WeShopEvaluationView;
import cn.zhui.client1821936.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.Comment;
import unnamed.PhotoAlbum;
import unnamed.SelectedPhoto;

@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Set by open; this activity receives the picker's result in pickOne.
     */
    private BaseActivity activity;
    private WeShopEvaluationView view;
    /**
     * The intent the add view started, kept so the picker's result can be delivered back against
     * it.
     */
    private Intent request;
    private BaseActivity picker;
    private WeShopAlbumView album;

    /**
     * Inserts one photo under Pictures/ and then ten under DCIM/, all with the same bytes; the
     * deletion loop in addPhotosOpensTheFirstAlbumOrAlertsWithoutAlbums assumes these rows got ids
     * 1 to 11 in this order.
     */
    @Before
    public void addPhotos() throws Exception {
        // ShadowMediaStore hands out this 64x64 bitmap for any thumbnail request, so album cells
        // get an image without decoding the real bytes.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        byte[] picture = picture();
        photo("Pictures/", picture);
        for (int i = 0; i < 10; i++) {
            photo("DCIM/", picture);
        }
    }

    /** Adds a photo to the album of this path of the device's MediaStore. */
    private static void photo(String path, byte[] data) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, path);
        // The row is created first and its content written afterwards through the returned uri;
        // try-with-resources closes the stream so the bytes are complete before a test reads them.
        Uri uri = resolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver().openOutputStream(uri)) {
            out.write(data);
        }
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static byte[] picture() throws Exception {
        // Needs the rule's backend to be running; a test that stops the backend can no longer call
        // this.
        return new URL("http://127.0.0.1:" + Backend.PORT + "/img/photo.png").openStream().readAllBytes();
    }

    private void open(String title) throws Exception {
        // A fresh login string is stored before launching so the evaluation screen acts as a
        // logged-in user.
        AppConfig.loginString = MainTest.login();
        activity = MainTest.openRootAction(title);
        view = (WeShopEvaluationView) activity.container.getChildAt(0);
    }

    /** Opens the album picker as the evaluation's add view does. */
    private void openAlbum() {
        WeShopEvaluationView.getAddPicView(view).performClick();
        // getNextStartedActivity consumes the intent, so a second openAlbum reads the next one the
        // add view starts.
        request = shadowOf(activity).getNextStartedActivity();
        // The picker is a separate BaseActivity built from that intent, and the album view is its
        // only content.
        picker = Robolectric.buildActivity(BaseActivity.class, request).setup().get();
        album = (WeShopAlbumView) picker.container.getChildAt(0);
    }

    private void tapPhoto(int cell) {
        // Cell 0 is the camera cell, so photos start at cell 1. Passing null views makes the
        // adapter build a fresh row whose click listener acts on the adapter's shared picks.
        WeShopAlbumView.getPhotoAdapter(album).getView(cell, null, null).findViewById(R.id.photo_image).performClick();
    }

    /**
     * Buttons as the tests use them: 0 shows the album list, 2 confirms the picks and 3 cancels.
     */
    private void tapBar(int button) {
        ((ViewGroup) album.getChildAt(0)).getChildAt(button).performClick();
    }

    private String count() {
        return WeShopAlbumView.getCountText(album).getText().toString();
    }

    /** Picks the newest photo of the first album, confirms, and hands the pick back to the evaluation. */
    private void pickOne() {
        openAlbum();
        tapPhoto(1);
        tapBar(2);
        // Delivers the picker's result code and intent to the evaluation activity's
        // onActivityResult, as the system would when the picker finishes.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private SelectedPhoto pic(int position) {
        return WeShopEvaluationView.getPicAdapter(view).getPic(position);
    }

    /** Rates, writes and submits the evaluation. */
    static void submit(WeShopEvaluationView view, float rating, String text) {
        ((RatingBar) view.getChildAt(0)).setRating(rating);
        WeShopEvaluationView.getCommentInput(view).setText(text);
        ((ViewGroup) WeShopEvaluationView.getContentLayout(view)).getChildAt(3).performClick();
    }

    private Comment newestComment(String item) throws Exception {
        // Reads page 1 with 20 comments per page and takes the first, so it assumes the server
        // lists the newest comment first.
        return (Comment) ApiClient.getItemComments(activity, "ItemID=" + item, 1, 20).comments.get(0);
    }

    @Test
    public void counterShowsTheCharactersLeft() throws Exception {
        open("Evaluate order");
        // The limit is 140; "Fresh tea" has 9 characters, so the counter drops to 140 - 9 = 131.
        assertEquals("140 characters left", WeShopEvaluationView.getLengthText(view).getText().toString());
        WeShopEvaluationView.getCommentInput(view).setText("Fresh tea");
        assertEquals("131 characters left", WeShopEvaluationView.getLengthText(view).getText().toString());
    }

    @Test
    public void addPhotosOpensTheFirstAlbumOrAlertsWithoutAlbums() throws Exception {
        open("Evaluate order");
        openAlbum();
        // The picker opens straight on DCIM, the album with ten photos; 11 cells are those ten
        // plus the camera cell.
        assertEquals(200007, ((ActionItem) request.getSerializableExtra("ActionItem")).actionType);
        assertEquals("DCIM", ((PhotoAlbum) request.getSerializableExtra("CoverInfo")).name);
        assertEquals(11, WeShopAlbumView.getPhotoAdapter(album).getCount());
        // Removing all eleven seeded rows leaves no album, so the second open, through a new main,
        // must show the no_albums message instead of starting the picker.
        for (int id = 1; id <= 11; id++) {
            resolver().delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null);
        }
        open("Evaluate order");
        WeShopEvaluationView.getAddPicView(view).performClick();
        waitForMessage(activity.getString(R.string.no_albums));
    }

    @Test
    public void albumPicksUnpicksSwitchesAlbumsAndConfirms() throws Exception {
        open("Evaluate order");
        openAlbum();
        // A second tap on the same cell unchecks it, so the count goes 1/9 and then back to 0/9.
        tapPhoto(1);
        assertEquals("1/9", count());
        tapPhoto(1);
        assertEquals("0/9", count());
        tapPhoto(1);
        tapPhoto(2);
        assertEquals(2, WeShopAlbumView.getStripAdapter(album).getCount());
        // Tapping a strip entry removes that pick, leaving one photo checked and the count at 1/9.
        WeShopAlbumView.getStripAdapter(album).getView(0, null, null).performClick();
        assertEquals("1/9", count());
        assertEquals(Arrays.asList(false, true, false), WeShopAlbumView.getPhotoList(album).checked.subList(0, 3));
        tapBar(0);
        // tapBar(0) replaces the picker's content with the list of albums, here DCIM and Pictures.
        ListView albums = (WeShopAlbumCoverView) picker.container.getChildAt(0);
        assertEquals(2, albums.getCount());
        View screenshots = albums.getAdapter().getView(1, null, albums);
        assertEquals("Pictures(1)", ((TextView) screenshots.findViewById(R.id.album_title)).getText().toString());
        screenshots.performClick();
        album = (WeShopAlbumView) picker.container.getChildAt(0);
        // The Pictures pick is added to the one kept from DCIM, so picks survive switching albums
        // and the count reaches 2/9.
        tapPhoto(1);
        assertEquals("2/9", count());
        tapBar(2);
        assertEquals(50000, shadowOf(picker).getResultCode());
        ArrayList<SelectedPhoto> picks = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        // Confirming returns both picks with their MediaStore ids under "SelectedPics", with
        // result code 50000.
        assertEquals(Arrays.asList("1", "11"), Arrays.asList(picks.get(0).id, picks.get(1).id));
        openAlbum();
        // Cancel gives the same result code but no extras, and it finishes the picker.
        tapBar(3);
        assertEquals(50000, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getExtras() == null && picker.isFinishing());
    }

    @Test
    public void cameraPhotoJoinsThePicks() throws Exception {
        open("Evaluate order");
        openAlbum();
        // The mounted state is set before cell 0 is tapped, so that the tap starts the camera
        // intent checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapPhoto(0);
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writing the bytes to the EXTRA_OUTPUT path plays the camera's part; the result intent is
        // then null, as with a real capture to a given uri.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            out.write(picture());
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera photo is handled off the main thread, so the test polls. It becomes id 12,
        // the row after the eleven seeded ones, and is picked straight away.
        waitFor(() -> "1/9".equals(count()));
        assertEquals("12", WeShopAlbumView.getSelectedPhotos(album).get(0).id);
        assertEquals(1, WeShopAlbumView.getStripAdapter(album).getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraWithoutAPhotoClosesTheSpinner() throws Exception {
        open("Evaluate order");
        openAlbum();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tapPhoto(0);
        // The toast count is read before the result is delivered, so the wait below sees only the
        // toast caused by the missing file.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, null);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Even on failure the progress dialog must be closed and no photo picked.
        assertFalse(WeShopAlbumView.getProgressDialog(album).isShowing());
        assertEquals("0/9", count());
    }

    @Test
    public void aPhotoPastNineShakesTheLimit() throws Exception {
        open("Evaluate order");
        openAlbum();
        // Ten photo taps against a limit of nine: the tenth is refused and starts the shake
        // animation on the counter.
        for (int cell = 1; cell <= 10; cell++) {
            tapPhoto(cell);
        }
        assertEquals("9/9", count());
        // assertSame proves the counter runs the view's own shake animation object, not merely
        // some animation.
        assertSame(WeShopAlbumView.getShakeAnim(album), WeShopAlbumView.getCountText(album).getAnimation());
    }

    @Test
    public void pickedPhotosAreUploaded() throws Exception {
        open("Evaluate order");
        pickOne();
        // After a pick the picture grid replaces the add view.
        assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(view).getVisibility());
        assertEquals(View.GONE, WeShopEvaluationView.getAddPicView(view).getVisibility());
        // Uploads run in the background; the test waits for status 100 and then expects the
        // server's picture id 1 in the uploaded list.
        waitFor(() -> pic(0).status == 100);
        assertEquals(1, WeShopEvaluationView.getUploadedPics(view).get(0).pictures.get(0).id);
    }

    @Test
    public void uploadsOfSeveralPhotosLeaveNoThreadsBehind() throws Exception {
        open("Evaluate order");
        openAlbum();
        for (int cell = 1; cell <= 4; cell++) {
            tapPhoto(cell);
        }
        tapBar(2);
        // The thread count is taken before the result is delivered, so every upload thread it
        // starts is counted out; one extra thread is allowed to remain.
        int threads = Thread.activeCount();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> pic(0).status == 100 && pic(1).status == 100 && pic(2).status == 100 && pic(3).status == 100);
        waitFor(() -> Thread.activeCount() <= threads + 1);
    }

    @Test
    public void uploadRefusedShowsTheServersMessage() throws Exception {
        // A twelfth DCIM row whose bytes are not an image; as the newest it sits in cell 1, so
        // pickOne picks it.
        photo("DCIM/", "not a photo".getBytes());
        open("Evaluate order");
        pickOne();
        waitForMessage("This file is not a picture");
        // A refused upload keeps status 0 and adds nothing to the uploaded list.
        assertEquals(0, pic(0).status);
        assertTrue(WeShopEvaluationView.getUploadedPics(view).isEmpty());
    }

    @Test
    public void submitFinishesTheOrderWithItsPhoto() throws Exception {
        open("Evaluate order");
        pickOne();
        // The upload must finish before submitting so the comment carries the photo.
        waitFor(() -> pic(0).status == 100);
        submit(view, 4, "Lovely tea");
        waitFor(() -> activity.isFinishing());
        // Result code 60235 and the evaluation_done toast mark a finished order evaluation, and
        // the posted comment on item 1 has one image.
        assertEquals(60235, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.evaluation_done), ShadowToast.getTextOfLatestToast());
        Comment posted = newestComment("1");
        assertEquals("Lovely tea", posted.content);
        assertEquals(1, posted.images.size());
    }

    @Test
    public void submitWithTheCommentApiPostsAComment() throws Exception {
        // The "Review goods" action submits through the comment API instead; it finishes with
        // result code 222 and the comment lands on item 2.
        open("Review goods");
        submit(view, 5, "Smoky");
        waitFor(() -> activity.isFinishing());
        assertEquals(222, shadowOf(activity).getResultCode());
        assertEquals("Smoky", newestComment("2").content);
    }

    @Test
    public void submitWithoutRatingIsRefused() throws Exception {
        open("Evaluate order");
        // A rating of 0 is refused before any request: the rate_first toast appears and the screen
        // stays open.
        submit(view, 0, "No stars");
        assertEquals(activity.getString(R.string.rate_first), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void productPicturesShowInTheAlbumActivity() throws Exception {
        main home = MainTest.startMain();
        ListView goods = WeShopShopHomeView.getListView(MainTest.shopHome(home));
        // Tapping the first goods row's left cell starts the detail page, which is built from that
        // intent because Robolectric does not launch it.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.left_cell).performClick();
        activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WeShopDetailPageView page = (WeShopDetailPageView) activity.container.getChildAt(0);
        waitFor(() -> WeShopDetailPageView.getDetail(page) != null);
        // A click on gallery item 0 starts AlbumActivity, which is built the same way.
        WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
        AlbumActivity pictures = Robolectric.buildActivity(AlbumActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The album's first row sits three levels deep and holds three pictures; the third image
        // is loaded in the background, so the test waits for its drawable.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) pictures.container.getChildAt(0)).getChildAt(0)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        waitFor(() -> ((ImageView) row.getChildAt(2)).getDrawable() != null);
    }
}
