package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client1821936.BaseActivity;

/**
 * Opens the screen of an action, and shows the messages of the tasks that load one.
 */
public final class ActionLauncher {
    public static void launch(Context context, ActionItem item, InnerItem inner) {
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("ZID", item.zid);
        intent.putExtra("ActionID", item.actionId);
        intent.putExtra("SourceID", item.sourceId);
        intent.putExtra("ActionParam", item.actionParam);
        intent.putExtra("InnerItem", inner);
        if (!item.keepHistory) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        context.startActivity(intent);
    }

    public static void showMessage(Activity activity, String message, ApiResult status) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showDialog(Activity activity, String message, ApiResult status) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showMessage(message, status);
        } else {
            showMessage(activity, message, status);
        }
    }

    public static void showError(Activity activity, String message, ApiResult status) {
        showDialog(activity, message, status);
    }
}
