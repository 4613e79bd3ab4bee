/*
 * Moves a gallery's selection one item forward or back, from whatever thread calls moveNext or
 * movePrevious.
 */
package cn.zhui.client1821936.component;

import android.content.Context;
import android.widget.Gallery;

/**
 * A gallery that can be stepped from any thread: each step is posted to the UI thread.
 */
public class DetailGallery extends Gallery {
    public DetailGallery(Context context) {
        super(context);
    }

    public void moveNext() {
        step(1);
    }

    public void movePrevious() {
        step(-1);
    }

    /**
     * The position is read only when the posted step runs, so two steps queued back to back add up
     * to two. A step past either end is dropped: at item 0 movePrevious does nothing, and at the
     * last item moveNext does nothing.
     */
    private void step(final int by) {
        post(new Runnable() {
            public void run() {
                int position = getSelectedItemPosition() + by;
                if (position >= 0 && position < getCount()) {
                    setSelection(position, true);
                }
            }
        });
    }
}
