/*
 * Retry-button handler for the gallery load error dialog: it shows the gallery's stored loading
 * dialog again and reruns the gallery's load task on a new thread, repeating the fetch that threw.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGalleryView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {

    private GalleryLoadErrorRunnable owner;

    ErrorDialogRetryListener(GalleryLoadErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        CListGalleryView.getLoadingDialog(this.owner.owner.galleryView).show();

        new Thread(CListGalleryView.getLoadTask(this.owner.owner.galleryView)).start();
    }

}
