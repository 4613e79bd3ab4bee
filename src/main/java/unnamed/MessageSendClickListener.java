/*
 * Each tap starts its own thread running a MessageSendTask, which reaches the history view through
 * this listener's view field. Two quick taps therefore start two sends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

/** The send button of a message history: sends the box's text on a thread. */
public final class MessageSendClickListener implements View.OnClickListener {
    final WeShopMessageHistroyListView view;

    public MessageSendClickListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    public void onClick(View button) {
        new Thread(new MessageSendTask(this)).start();
    }
}
