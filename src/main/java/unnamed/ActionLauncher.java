/*
 * Routes an action item to whatever shows it. launch picks the mode and hands over to open. Both
 * open and embed ask load first; load either starts a fixed activity, runs a loading task, or
 * returns false for a type it does not know. Only on false does open start BaseActivity with the
 * item as extras, or embed build the view with the activity's createView and add it to the
 * container. showMessage and showDialog post to the UI thread, so callers on other threads can use
 * them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.HtmlModeActivity;
import cn.zhui.client1821936.ImageViewDialogActivity;
import cn.zhui.client1821936.MediaPlayerActivity;
import cn.zhui.client1821936.MyCouponActivity;
import cn.zhui.client1821936.PaylistActivity;
import cn.zhui.client1821936.PhoneGap;
import cn.zhui.client1821936.WeShopPayActivity;
import cn.zhui.client1821936.component.LayoutRelative;
import cn.zhui.client1821936.view.WeShopOrderSubmitView;

/**
 * Opens the screen of an action, and shows the messages of the tasks that load one.
 */
public final class ActionLauncher {
    /**
     * Mode 1 (for result) is chosen only for a BaseActivity whose resultListener is non-null. Any
     * other context gets 0, including a plain Activity or an application context.
     */
    public static void launch(Context context, ActionItem item, InnerItem inner) {
        open(context, item, inner, context instanceof BaseActivity && ((BaseActivity) context).resultListener != null ? 1 : 0);
    }

    /** Opens the action's screen: mode 0 starts it, 1 for result 60234, which a screen that listens for results gets. */
    public static void open(Context context, ActionItem item, InnerItem inner, int mode) {
        // load returns true for every type it handles, so the generic BaseActivity screen below is
        // started only for types that reach its default case.
        if (load(context, item, inner, mode, null)) {
            return;
        }
        // The item is put both whole and as its separate fields; inner may be null, as when
        // handleUrl launches an item.
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("ZID", item.zid);
        intent.putExtra("ActionID", item.actionId);
        intent.putExtra("SourceID", item.sourceId);
        intent.putExtra("ActionParam", item.actionParam);
        intent.putExtra("InnerItem", inner);
        // Without keepHistory, the screen is not kept in the back stack once the user leaves it.
        if (!item.keepHistory) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        // Mode 1 needs an Activity context, as the cast shows; launch gives 1 only for a
        // BaseActivity. Every other mode, negatives included, starts the screen normally.
        if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent);
        }
    }

    /** Shows the action's screen in the activity's container, as a loading task with mode < 0 does. */
    public static void embed(BaseActivity activity, ActionItem item) {
        // Mode -1 with the container tells the loading tasks to embed. The types that start
        // activities ignore both and still open a new screen, since load returns true for them.
        if (!load(activity, item, null, -1, activity.container)) {
            View view = activity.createView(item);
            // When createView gives null, the container is left as it was.
            if (view != null) {
                activity.container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /** Runs the action's loading task, if it has one: mode 0 starts its screen, 1 for a result, < 0 embeds it. */
    private static boolean load(Context context, ActionItem item, InnerItem inner, int mode, LayoutRelative container) {
        // One full-size layout is built here and handed to each task along with the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Cases that start an activity directly ignore mode and container: they always use
        // startActivity, never for a result and never embedded. Each handled case returns true.
        switch (item.actionType) {
            case 200130:
            case 200131:
                // usable is true for 200131 and false for 200130.
                context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("usable", item.actionType == 200131));
                return true;
            case 200120:
                // sourceId must hold a decimal long, or parseLong throws NumberFormatException.
                // The same text also goes on unparsed as TIDs.
                context.startActivity(new Intent(context, WeShopPayActivity.class).putExtra("TID", Long.parseLong(item.sourceId))
                        .putExtra("TIDs", item.sourceId));
                return true;
            case 200121:
                context.startActivity(new Intent(context, PaylistActivity.class).putExtra("ActionItem", item));
                return true;
            case 10:
                // A content page; a pay page carries its address in value instead.
                if (item.value.length() > 0) {
                    context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.value));
                    return true;
                }
                // value must be non-null, since its length is read. When it is empty, a task loads
                // the content with the mode, inner item and container.
                new ContentLoadTask(context, item, "", mode, inner, container, params).execute();
                return true;
            case 200170:
                new ActionOpenTask(context, item, "", mode, inner, container, params).execute();
                return true;
            case 261:
                new FavListLoadTask(context, item, mode, inner, container, params).execute();
                return true;
            case 200140:
                new ActionLaunchTask(context, item, "", mode, inner, container, params).execute();
                return true;
            case 200009:
                new HomePageLoadTask(context, item, mode, inner, container, params).execute();
                return true;
            case 200210:
                // DistrictLoadTask alone takes an extra argument, 0, after the mode.
                new DistrictLoadTask(context, item, mode, 0, inner, container, params).execute();
                return true;
            case 200222:
                new FriendDynamicTask(context, item, mode, inner, container, params).execute();
                return true;
            case 200103:
                // Needs an Activity context, as the cast shows.
                WeShopOrderSubmitView.submitOrder((Activity) context, item);
                return true;
            case 230:
            case 200200:
                // Both types take the address from actionParam, where type 10 takes it from value.
                context.startActivity(new Intent(context, PhoneGap.class).putExtra("url", item.actionParam));
                return true;
            case 200201:
                context.startActivity(new Intent(context, HtmlModeActivity.class));
                return true;
            case 200202:
                context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", item.sourceId));
                return true;
            case 200203:
                context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("url", item.actionParam));
                return true;
            // The caller then falls back: open starts BaseActivity, and embed calls createView.
            default:
                return false;
        }
    }

    /** Shows the message on the activity's thread, as the loading tasks call it from their background work too. */
    public static void showMessage(final Activity activity, final String message, ApiResult status) {
        // Posting keeps the Toast off a background thread, where making one without a Looper
        // throws.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A BaseActivity shows the message and its status through its own showMessage, posted to the
     * UI thread. Any other activity gets only the long toast of showMessage.
     */
    public static void showDialog(final Activity activity, final String message, final ApiResult status) {
        if (activity instanceof BaseActivity) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ((BaseActivity) activity).showMessage(message, status);
                }
            });
        } else {
            showMessage(activity, message, status);
        }
    }
}
