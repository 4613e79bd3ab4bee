/*
 * Builds a bar (albums, count, ok, cancel), a four-column photo grid and a nine-column strip of
 * picks, all driven by two adapters that read back this view's state. showAlbum must run before
 * the adapters are used: it sets the photo list and the shared picked list, attaches the adapters
 * and fills in the count, the strip and the checks. refreshGrid and updateStrip derive the checks
 * and the strip's visibility again from the picked list after each change. The constructor
 * registers the view as the activity's result listener, and the view exposes its animations,
 * dialog, handler and camera path to the listener and adapter classes.
 */
package cn.zhui.client1821936.view;

import android.app.Dialog;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.AlbumActivityResultListener;
import unnamed.AlbumCancelListener;
import unnamed.AlbumConfirmListener;
import unnamed.AlbumStripAdapter;
import unnamed.AlbumOpenListener;
import unnamed.AlbumPhotoAdapter;
import unnamed.AppUtil;
import unnamed.LoadingDialog;
import unnamed.PhotoAlbum;
import unnamed.PhotoList;
import unnamed.SelectedPhoto;

/**
 * The photos of an album (action 200007) with the camera in their first cell: a tap picks or unpicks
 * one, at most 9; the strip below shows the picks, a tap on one unpicks it. The picks go back to
 * the screen that asked for them with result 50000.
 */
public class WeShopAlbumView extends LinearLayout {
    private final BaseActivity activity;
    private final Handler handler = new Handler();
    private final Dialog progressDialog;
    private final TextView countText;
    private final GridView photoGrid;
    private final GridView strip;
    /**
     * Slides 12 pixels right and back; the CycleInterpolator(3) set in the constructor makes it
     * swing three times over 400 ms.
     */
    private final Animation shakeAnim = new TranslateAnimation(0, 12, 0, 0);
    /**
     * Grows from nothing to full size on both axes around the point (12, 12), over 200 ms.
     */
    private final Animation appearAnim = new ScaleAnimation(0, 1, 0, 1, 12, 12);
    private final AlbumPhotoAdapter photoAdapter = new AlbumPhotoAdapter(this);
    private final AlbumStripAdapter stripAdapter = new AlbumStripAdapter(this);
    private PhotoList photoList;
    /**
     * The caller's list, shared and not copied; the code here counts the picks as its size minus
     * one.
     */
    private ArrayList<SelectedPhoto> selectedPhotos;
    /**
     * Set and read only through the static accessors.
     */
    private String cameraPath;

    public WeShopAlbumView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        progressDialog = LoadingDialog.create(activity);
        shakeAnim.setInterpolator(new CycleInterpolator(3));
        shakeAnim.setDuration(400);
        appearAnim.setDuration(200);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(AppUtil.button(activity, R.string.albums, new AlbumOpenListener(this)));
        countText = new TextView(activity);
        bar.addView(countText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(AppUtil.button(activity, R.string.ok, new AlbumConfirmListener(this)));
        bar.addView(AppUtil.button(activity, R.string.cancel, new AlbumCancelListener(this)));
        addView(bar);
        photoGrid = new GridView(activity);
        photoGrid.setNumColumns(4);
        addView(photoGrid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        strip = new GridView(activity);
        strip.setNumColumns(9);
        addView(strip);
        // Replaces whatever result listener the activity had with one bound to this view.
        activity.resultListener = new AlbumActivityResultListener(this);
    }

    /** Shows the album's photos, those among the picks checked. */
    public void showAlbum(BaseActivity activity, PhotoAlbum album, ArrayList<SelectedPhoto> selected) {
        // The adapters are attached only here, so they are never asked for rows before photoList
        // and selectedPhotos are set.
        photoList = new PhotoList(album);
        selectedPhotos = selected;
        photoGrid.setAdapter(photoAdapter);
        strip.setAdapter(stripAdapter);
        // With 4 entries in the list, 3 count as picks and the bar reads "3/9"; when that count is
        // 0 the strip is hidden.
        countText.setText((selected.size() - 1) + "/9");
        updateStrip(this, selected.size() - 1);
        refreshGrid(this, photoList, selected);
    }

    /** Checks the photos of the list that are among the picks. */
    public static void refreshGrid(WeShopAlbumView v, PhotoList list, ArrayList<SelectedPhoto> selected) {
        // Every photo is compared with every pick by id, the photo's id turned into a string
        // first; 200 photos and 9 picks make 1800 comparisons per refresh. The checked list must
        // have at least as many entries as photoIds.
        for (int i = 0; i < list.photoIds.size(); i++) {
            boolean picked = false;
            for (SelectedPhoto photo : selected) {
                // Ors over all picks instead of stopping at the first match, so the result stays
                // true once any pick matches.
                picked |= ("" + list.photoIds.get(i)).equals(photo.id);
            }
            list.checked.set(i, picked);
        }
        v.photoAdapter.notifyDataSetChanged();
    }

    /** The strip shows the picks, this many; none hides it. */
    public static void updateStrip(WeShopAlbumView v, int count) {
        // The count decides only visibility; the rows themselves come from the strip adapter.
        v.strip.setVisibility(count > 0 ? VISIBLE : GONE);
        v.stripAdapter.notifyDataSetChanged();
    }

    /** The position after the last pick in the picked list. */
    public static int getCurrentPosition(WeShopAlbumView v) {
        return v.selectedPhotos.size();
    }

    /** The number of picks before this position of the picked list, its last entry not counted. */
    public static int countPicksBefore(WeShopAlbumView v, int position) {
        return position - 1;
    }

    /**
     * Reads at most max bytes: each read asks for no more than the room left, so with max 10000
     * the reads ask for 8192 and then 1808. It stops early when a read returns 0 or -1, and closes
     * the stream after a normal finish.
     */
    public static byte[] readBytes(WeShopAlbumView v, InputStream in, int max) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public static BaseActivity getActivity(WeShopAlbumView v) {
        return v.activity;
    }

    public static ArrayList<SelectedPhoto> getSelectedPhotos(WeShopAlbumView v) {
        return v.selectedPhotos;
    }

    public static String getCameraPath(WeShopAlbumView v) {
        return v.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView v, String path) {
        v.cameraPath = path;
    }

    public static Animation getShakeAnim(WeShopAlbumView v) {
        return v.shakeAnim;
    }

    public static Animation getAppearAnim(WeShopAlbumView v) {
        return v.appearAnim;
    }

    public static TextView getCountText(WeShopAlbumView v) {
        return v.countText;
    }

    public static PhotoList getPhotoList(WeShopAlbumView v) {
        return v.photoList;
    }

    public static AlbumPhotoAdapter getPhotoAdapter(WeShopAlbumView v) {
        return v.photoAdapter;
    }

    public static AlbumStripAdapter getStripAdapter(WeShopAlbumView v) {
        return v.stripAdapter;
    }

    public static Handler getHandler(WeShopAlbumView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(WeShopAlbumView v) {
        return v.progressDialog;
    }
}
