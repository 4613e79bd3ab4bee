/*
 * Posted by GalleryLoadTask to the gallery's handler when a fetch throws; it shows an alert with
 * the exception message plus retry and cancel buttons.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListGalleryView;

final class GalleryLoadErrorRunnable implements Runnable {

    /**
     * Package-visible so the dialog listeners can reach the gallery view through the load task.
     */
    final GalleryLoadTask owner;

    private Exception error;

    GalleryLoadErrorRunnable(GalleryLoadTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // Any exception while building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            new AlertDialog.Builder(CListGalleryView
                    .getActivity(this.owner.galleryView)).setIcon(R.drawable.dialog_title_setting)
                    .setTitle(R.string.errortitle).setMessage(error.getMessage())
                    .setPositiveButton(R.string.retrys,
                            new ErrorDialogRetryListener(this))
                    .setNegativeButton(R.string.cancels,
                            new ErrorDialogCancelListener(this))
                    .show();
        } catch (Exception e) {

        }

    }

}
