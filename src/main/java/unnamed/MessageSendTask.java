package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Sends the typed message to the server. Results reach the views only through posts to the view's
 * handler.
 */
public final class MessageSendTask implements Runnable {
    final MessageHistoryHolder task;

    public MessageSendTask(final MessageHistoryHolder task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            BaseActivity e = WeShopMessageHistroyListView.getActivity(this.task.view);
            String param = WeShopMessageHistroyListView.getSession(this.task.view).actionParam;
            String message = WeShopMessageHistroyListView.getInputBar(this.task.view).getMessage();
            StringBuilder url = new StringBuilder();
            url.append(AppConfig.getBaseUrl(e, ""));
            url.append("/weshop/user/WsMsgAdd.");
            url.append(AppConfig.pageExt);
            url.append("?");
            // The session query is appended raw right after "?"; only the message text is
            // URL-encoded here.
            url.append(param);
            url.append("&Msg=");
            String params = URLEncoder.encode(message);
            url.append(params);
            url.append(AppConfig.getCommonParams(e));
            MessageResponse messageResponse = new MessageResponse(HttpClient.request(e, url.toString(), 0, true, false));
            if(!messageResponse.status.success) {
                WeShopMessageHistroyListView.getHandler(this.task.view).post(new MessageSendResultRunnable(this, messageResponse));
            } else {
                WeShopMessageHistroyListView.getHandler(this.task.view).post(new MessageAppendRunnable(this, messageResponse));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            WeShopMessageHistroyListView.getHandler(this.task.view).post(new Runnable() {
                public void run() {
                    WeShopMessageHistroyListView.showMessage(task.view, WeShopMessageHistroyListView.getActivity(task.view), WeShopMessageHistroyListView.getActivity(task.view).getString(R.string.request_failed));
                }
            });
        }

    }
}
