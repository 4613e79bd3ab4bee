/*
 * Cancel-button handler for the gallery load error dialog: it finishes the activity that hosts the
 * gallery view, which it reaches through the error runnable's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.CListGalleryView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {

    private GalleryLoadErrorRunnable owner;

    ErrorDialogCancelListener(GalleryLoadErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        CListGalleryView.getActivity(this.owner.owner.galleryView).finish();
    }

}
