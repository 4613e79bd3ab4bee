/*
 * Shows a long toast with the load error text, followed by ": " and the failure description.
 * AroundDetailWebViewClient posts it through the detail view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundDetailView;

final class AroundDetailErrorToast implements Runnable {

    private AroundDetailWebViewClient client;

    private String description;

    AroundDetailErrorToast(final AroundDetailWebViewClient client,
            final String description) {
        this.client = client;
        this.description = description;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public final void run() {
        // Both the toast's context and the string come from the detail view's activity, reached
        // through the client's package-private field.
        Toast.makeText(
                WeShopAroundDetailView.getActivity(client.aroundDetailView),
                WeShopAroundDetailView.getActivity(client.aroundDetailView).getString(
                        R.string.load_error)
                        + ": " + this.description, Toast.LENGTH_LONG).show();
    }

}
