/*
 * Each call starts its own thread, fetches the bitmap there and posts it back through a handler
 * tied to the main looper. Only that posted step touches the view, so the view is always updated
 * on the UI thread. A failed fetch leaves the view as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Fetches an image off the main thread and shows it in its view, the given default until then; flag 5
 * takes a photo of the device by its MediaStore id.
 */
public final class ImageLoader {
    /**
     * Tied to the main looper, so posted work runs on the UI thread whichever thread created the
     * loader.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(Context context, String url, ImageView view, int width, int height, String tag, int flag) {
        // Gives no default image, so the view keeps what it shows until the fetch ends.
        loadImage(context, url, view, null, width, height, tag, flag);
    }

    public void loadImage(final Context context, final String url, final ImageView view, Bitmap defaultImage,
            int width, int height, String tag, final int flag) {
        // Set on the calling thread, so a call with a default image must come from the UI thread.
        if (defaultImage != null) {
            view.setImageBitmap(defaultImage);
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    // With flag 5, url must be a decimal MediaStore image id; otherwise parseLong
                    // throws, and the exception is only printed. Any other flag fetches url over
                    // the network.
                    final Bitmap bitmap = flag == 5 ? MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
                            Long.parseLong(url), MediaStore.Images.Thumbnails.MINI_KIND, null) : HttpClient.loadBitmap(context, url);
                    handler.post(new Runnable() {
                        public void run() {
                            // A null bitmap is set as well, which clears the view.
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Nothing is posted on failure, so the view keeps its default or earlier
                    // image.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
