/*
 * Background job that sends the text typed in the message history view to the WsMsgAdd endpoint
 * and hands the reply to the view's handler. The URL is built from the base URL, the session's
 * action parameter, the encoded message and the common parameters. A non-success status posts
 * MessageSendFailedRunnable, a success posts MessageAppendRunnable, and any exception posts a
 * request_failed message.
 */
package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
    final MessageSendClickListener listener;

    public MessageSendTask(final MessageSendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.listener.view);
            String param = WeShopMessageHistroyListView.getSession(this.listener.view).actionParam;
            String message = this.listener.view.getMessage();
            StringBuilder url = new StringBuilder();
            url.append(AppConfig.getBaseUrl(activity, ""));
            url.append("/weshop/user/WsMsgAdd.");
            url.append(AppConfig.pageExt);
            url.append("?");
            // actionParam is appended as is right after "?", so it must already be query text, and
            // Msg follows it with "&".
            url.append(param);
            url.append("&Msg=");
            // URLEncoder.encode without a charset uses the platform default encoding and turns
            // spaces into "+".
            url.append(URLEncoder.encode(message));
            url.append(AppConfig.getCommonParams(activity));
            MessageResponse messageResponse = new MessageResponse(HttpClient.request(activity, url.toString(), 0, true, false));
            if(!messageResponse.status.success) {
                WeShopMessageHistroyListView.getHandler(this.listener.view).post(new MessageSendFailedRunnable(this, messageResponse));
            } else {
                WeShopMessageHistroyListView.getHandler(this.listener.view).post(new MessageAppendRunnable(this, messageResponse));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopMessageHistroyListView.getHandler(this.listener.view).post(new Runnable() {
                public void run() {
                    WeShopMessageHistroyListView.showMessage(listener.view, WeShopMessageHistroyListView.getActivity(listener.view), WeShopMessageHistroyListView.getActivity(listener.view).getString(R.string.request_failed));
                }
            });
        }

    }
}
