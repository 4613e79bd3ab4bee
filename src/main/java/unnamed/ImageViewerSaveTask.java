/*
 * Downloads the picture again in doInBackground, writes it as a PNG into the app's external
 * pictures directory, and shows a toast on the UI thread. The outcome passes between the two steps
 * as a Boolean held in an Object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client1821936.ImageViewerActivity;
import cn.zhui.client1821936.R;

/**
 * Keeps the viewer's picture: saves it among the app's pictures on the device.
 */
public final class ImageViewerSaveTask extends AsyncTask {
    private ImageViewerActivity activity;
    private String url;

    public ImageViewerSaveTask(ImageViewerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    protected final Object doInBackground(Object... params) {
        try {
            Bitmap bitmap = HttpClient.loadBitmap(activity, url);
            // The file takes the URL's last path segment as its name, so saving another URL with
            // the same last segment overwrites it.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(url).getLastPathSegment());
            try (FileOutputStream out = new FileOutputStream(file)) {
                // compress reports whether the write worked. A null bitmap from a body that is not
                // an image throws here, and the catch below counts that as failure. PNG is
                // lossless, so quality 100 has no effect.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected final void onPostExecute(Object saved) {
        // Both branches of doInBackground return a Boolean, so this unboxing always gets a value.
        Toast.makeText(activity, (Boolean) saved ? R.string.MsgOperationComplete : R.string.MsgOperationFailed, Toast.LENGTH_SHORT).show();
    }
}
