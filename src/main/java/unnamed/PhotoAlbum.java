/*
 * Groups the device's images into albums by bucket name in one pass over a MediaStore query sorted
 * by descending id, so albums appear in the order of their newest photo and each list stays newest
 * first.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An album of the device's photos: its name and the MediaStore ids of its photos, newest first,
 * after an entry 0 that stands for the camera cell.
 */
public class PhotoAlbum implements Serializable {
    public String name;
    public ArrayList<Integer> photos = new ArrayList<Integer>();

    /** The device's photo albums, from its MediaStore. */
    public static ArrayList<PhotoAlbum> load(Context context) {
        ArrayList<PhotoAlbum> albums = new ArrayList<PhotoAlbum>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
                MediaStore.Images.Media._ID + " DESC");
        // Column 0 is _ID and column 1 the bucket name, following the projection; rows (9,
        // Camera), (7, Screenshots), (5, Camera) give Camera [0, 9, 5] and Screenshots [0, 7], and
        // a null cursor gives an empty list.
        for (boolean more = cursor != null && cursor.moveToFirst(); more; more = cursor.moveToNext()) {
            PhotoAlbum album = null;
            for (PhotoAlbum known : albums) {
                album = known.name.equals(cursor.getString(1)) ? known : album;
            }
            if (album == null) {
                album = new PhotoAlbum();
                album.name = cursor.getString(1);
                album.photos.add(0);
                albums.add(album);
            }
            album.photos.add(cursor.getInt(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        return albums;
    }
}
