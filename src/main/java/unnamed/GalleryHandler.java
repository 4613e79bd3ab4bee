/*
 * Handler subclass whose message handling is just the base Handler's; the gallery view given to
 * the constructor is not stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client1821936.view.CListGalleryView;

public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryView galleryView) {
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
