/*
 * Fetches a bitmap through HttpClient on the AsyncTask's worker thread, then on the UI thread
 * wraps it in a drawable that becomes the given view's background.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a picture and sets it as the view's background. */
final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {
    private final Activity activity;
    private final View view;
    private final String url;

    BackgroundImageTask(Activity activity, View view, String url) {
        this.activity = activity;
        this.view = view;
        this.url = url;
    }

    @Override
    protected final Bitmap doInBackground(Object... params) {
        try {
            // A failed load is logged and yields null, which onPostExecute treats as nothing to
            // show, so the view keeps its old background.
            return HttpClient.loadBitmap(activity, url);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
