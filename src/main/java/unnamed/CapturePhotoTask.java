/*
 * Runs on the album view's handler after the camera returns. It reads the captured file from the
 * album view's camera path, decodes it, saves it to the media store and adds the new image's id as
 * a selected photo. It then refreshes the album view's count text, strip, adapter and grid, and
 * closes the progress dialog that AlbumActivityResultListener showed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client1821936.view.WeShopAlbumView;

import java.io.File;
import java.io.InputStream;

final class CapturePhotoTask implements Runnable {
	private AlbumActivityResultListener listener;

	CapturePhotoTask(AlbumActivityResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		Uri captureUri = null;
		try {
			// If building the file URI throws, a toast shows the message and nothing below runs.
			captureUri = Uri.fromFile(new File(WeShopAlbumView.getCameraPath(listener.albumView)));
		} catch (Exception e) {
			Toast.makeText(WeShopAlbumView.getActivity(listener.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

		if (captureUri != null) {
			try {
				ContentResolver cr = WeShopAlbumView.getActivity(listener.albumView).getContentResolver();
				InputStream is = cr.openInputStream(Uri.parse(captureUri.toString()));
				byte[] bytes = WeShopAlbumView.readBytes(listener.albumView, is, 3500000);

				BitmapFactory.Options opts = new BitmapFactory.Options();
				int length = bytes.length;
				// Chooses inSampleSize by byte length. A 9,000,000-byte array gets 3 and a
				// 5,000,000-byte one gets 2. Exactly 8,388,608 bytes matches no branch and keeps
				// the default.
				if (length > 8L * 1024 * 1024)
					opts.inSampleSize = 3;
				else if (length < 2L * 4 * 1024 * 1024)
					opts.inSampleSize = 2;
				else if (length < 4L * 1024 * 1024)
					opts.inSampleSize = 1;
				Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);

				// 保存到相册
				String uriStr = MediaStore.Images.Media.insertImage(WeShopAlbumView.getActivity(listener.albumView)
						.getContentResolver(), bitmap, "", "");
				// The media store URI's path is appended to the external storage directory to form
				// a file URI, which is sent in a media scanner broadcast.
				String path = Uri.parse(uriStr).getPath();
				Uri newUri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + path);
				WeShopAlbumView.getActivity(listener.albumView).sendBroadcast(
						new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri));
				// parseId reads the last path segment as a number; a non-numeric segment throws
				// and lands in the catch below.
				String photoId = ContentUris.parseId(newUri) + "";

				// 释放原始图片所占内存
				bitmap.recycle();

				// 显示到相册中
				SelectedPhoto sp = new SelectedPhoto();
				// The captured photo joins the selection at the front with the same type and flag
				// values as a manual pick, after the bitmap already written to the media store has
				// been recycled.
				sp.id = photoId;
				sp.type = 1;
				sp.flag = 0;
				WeShopAlbumView.getSelectedPhotos(listener.albumView).add(0, sp);
				WeShopAlbumView.updateStrip(listener.albumView, WeShopAlbumView.getSelectedPhotos(listener.albumView).size() - 1);
				WeShopAlbumView.getCountText(listener.albumView).setText((WeShopAlbumView.getSelectedPhotos(listener.albumView).size() - 1) + "/9");
				WeShopAlbumView.getPhotoAdapter(listener.albumView).notifyDataSetChanged();
				// Updates the strip again with the count computed from the current position.
				WeShopAlbumView.updateStrip(listener.albumView, WeShopAlbumView.countPicksBefore(listener.albumView, WeShopAlbumView.getCurrentPosition(listener.albumView)));
				// After both strip updates, the grid is rebuilt from the photo list and the
				// selection.
				WeShopAlbumView.refreshGrid(listener.albumView, WeShopAlbumView.getPhotoList(listener.albumView), WeShopAlbumView.getSelectedPhotos(listener.albumView));
				WeShopAlbumView.getProgressDialog(listener.albumView).dismiss();
			} catch (Exception e) {
				// Any failure after the URI is built shows its message in a toast and still
				// dismisses the progress dialog.
				Toast.makeText(WeShopAlbumView.getActivity(listener.albumView), e.getMessage(), Toast.LENGTH_LONG).show();
				WeShopAlbumView.getProgressDialog(listener.albumView).dismiss();
			}
		}
	}
}
