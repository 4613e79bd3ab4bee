/*
 * For every web view download, shows a confirmation dialog first. The download url goes only to
 * the confirm listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.ModulePageView;

public final class DownloadStartListener implements DownloadListener {

    /**
     * The page view argument is ignored, and the listener keeps no state.
     */
    public DownloadStartListener(ModulePageView pageView) {

    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long length) {
        // Uses the application context, not an activity. The cancel listener gets only this
        // listener, with no url.
        new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt)
                .setMessage(R.string.confirm_download).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }

}
