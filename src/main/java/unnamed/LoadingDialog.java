/*
 * The private constructor makes create the only way to build one; the loading message comes from
 * the context's resources when the dialog is built.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client1821936.R;

/** The spinner a screen shows while it loads. */
public final class LoadingDialog extends ProgressDialog {
    private LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
