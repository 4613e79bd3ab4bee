/*
 * Lists the device's albums through an adapter built from PhotoAlbum.load, and keeps the caller's
 * picked-photo list so the adapter can pass it on through getSelectedPhotos.
 */
package cn.zhui.client1821936.view;

import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import unnamed.AlbumCoverAdapter;
import unnamed.PhotoAlbum;
import unnamed.SelectedPhoto;

/**
 * The device's photo albums, each with its cover and photo count; a tap opens the album with the
 * photos picked so far.
 */
public class WeShopAlbumCoverView extends ListView {
    private ArrayList<SelectedPhoto> selected;

    public WeShopAlbumCoverView(BaseActivity activity) {
        super(activity);
    }

    public void init(BaseActivity activity, ArrayList<SelectedPhoto> selectedPhotos) {
        // The caller's list itself is stored; no copy is made here.
        selected = selectedPhotos;
        setAdapter(new AlbumCoverAdapter(this, PhotoAlbum.load(activity), activity));
    }

    /** The photos picked so far, which the album opened next goes on with. */
    public static ArrayList<SelectedPhoto> getSelectedPhotos(WeShopAlbumCoverView v) {
        return v.selected;
    }
}
