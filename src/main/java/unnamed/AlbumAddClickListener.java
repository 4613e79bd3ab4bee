/*
 * Builds a single fixed capture path under the app's external files folder, saves it on the album
 * view, makes sure the file exists, and starts the image-capture activity with request code 50001
 * so the result comes back to the album view's activity. When external storage is not mounted, a
 * dialog shows the camera error text instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

/**
 * Click handler for the album's add slot. It opens the camera while there is room for another
 * photo, and otherwise shakes the count text.
 */
final class AlbumAddClickListener implements View.OnClickListener {

    private AlbumPhotoAdapter adapter;

    AlbumAddClickListener(AlbumPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Room means fewer than 10 entries in the selected list; at 10 or more, a tap only plays
        // the shake animation.
        if (WeShopAlbumView.getSelectedPhotos(adapter.albumView).size() < 10) {
            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                // Gives, for example, "<storage root>/Android/data/<package>/files/camera.jpg".
                // The name never changes, so each capture reuses the same file.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separatorChar + "Android/data/"
                        + WeShopAlbumView.getActivity(adapter.albumView).getPackageName()
                        + "/files/camera.jpg";
                WeShopAlbumView.setCameraPath(adapter.albumView, path);
                // The path is read back from the album view, so the file and the later log line
                // use whatever the view now holds.
                File file = new File(WeShopAlbumView.getCameraPath(adapter.albumView));
                try {
                    // Parent folders and an empty file are created only when the file is absent.
                    // An IOException is only logged, and the capture intent is still sent.
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }
                ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(adapter.albumView));
                Uri newUri = Uri.fromFile(file);
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, newUri);
                WeShopAlbumView.getActivity(adapter.albumView).startActivityForResult(captureIntent, 50001);
            } else {
                // The message is the camera_error text with the raw storage state appended, such
                // as a removed or read-only state string.
                AlertDialog.Builder dlg = new AlertDialog.Builder(WeShopAlbumView.getActivity(adapter.albumView));
                dlg.setMessage(WeShopAlbumView.getActivity(adapter.albumView).getString(R.string.camera_error) + status);
                dlg.setCancelable(true);
                dlg.create().show();
            }
        } else {
            WeShopAlbumView.getCountText(adapter.albumView).startAnimation(WeShopAlbumView.getShakeAnim(adapter.albumView));
        }
    }
}
