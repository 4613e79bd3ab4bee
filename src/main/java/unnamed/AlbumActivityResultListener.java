package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client1821936.view.WeShopAlbumView;

/**
 * 返回到相册时的回调
 */
public final class AlbumActivityResultListener implements ActivityResultListener {
	final WeShopAlbumView albumView;

	public AlbumActivityResultListener(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Acts only on RESULT_OK for request 50001. CapturePhotoTask dismisses this progress
		// dialog at the end of its successful path.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 50001:
				WeShopAlbumView.getProgressDialog(albumView).show();
				WeShopAlbumView.getHandler(albumView).post(new CapturePhotoTask(this));
				break;
			}
		}
	}
}
