/*
 * photoIds is the album's own list, not a copy, and checked gets one false for each of its
 * entries, so the same index marks the same photo.
 */
package unnamed;

import java.util.ArrayList;

/** The photos an album view shows, and whether each is picked. */
public class PhotoList {
    public ArrayList<Integer> photoIds;
    public ArrayList<Boolean> checked = new ArrayList<Boolean>();

    public PhotoList(PhotoAlbum album) {
        photoIds = album.photos;
        for (int i = 0; i < photoIds.size(); i++) {
            checked.add(false);
        }
    }
}
