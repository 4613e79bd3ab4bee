package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client1821936.R;

public final class LoadingDialog {
    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        return dialog;
    }
}
