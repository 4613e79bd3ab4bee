/*
 * Adds a successfully sent message to the history list; MessageSendTask posts it. It compares the
 * message time with the view's last time to decide whether to keep the time, stores the new time
 * as the last time, and appends the message. It then creates the adapter on first use, or
 * refreshes and scrolls, and finally clears the input.
 */
package unnamed;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

final class MessageAppendRunnable implements Runnable {
    private MessageSendTask task;
    private MessageResponse result;

    MessageAppendRunnable(final MessageSendTask task, final MessageResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // With no previous time, lastMillis stays 0, so the interval is very large and the time is
        // kept.
        long lastMillis = 0L;

        try {
            if(WeShopMessageHistroyListView.getLastTime(this.task.listener.view) != null && !WeShopMessageHistroyListView.getLastTime(this.task.listener.view).equals("")) {
                Date lastDate = WeShopMessageHistroyListView.getDateFormat(this.task.listener.view).parse(WeShopMessageHistroyListView.getLastTime(this.task.listener.view));
                lastMillis = lastDate.getTime();
            }

            Date date = WeShopMessageHistroyListView.getDateFormat(this.task.listener.view).parse(this.result.message.time);
            long time = date.getTime();
            // Minutes by integer division: 19 min 59 s gives 19, so the time is hidden.
            long interval = (time - lastMillis) / 1000L / 60L;
            // The full time is stored before it is blanked, so the next comparison still uses a
            // real time.
            WeShopMessageHistroyListView.setLastTime(this.task.listener.view, this.result.message.time);
            // Hide the time when less than 20 minutes passed since the previous message
            if(interval < 20L) {
                this.result.message.time = "";
            }
        } catch (ParseException e) {
            // If parsing fails, the message is still appended with its time unchanged.
            e.printStackTrace();
        }

        WeShopMessageHistroyListView.getMessages(this.task.listener.view).add(this.result.message);
        // The first message creates the adapter and sets it on the list. Later messages refresh
        // the list and scroll to the last row.
        if(this.task.listener.view.adapter == null) {
            this.task.listener.view.adapter = new MessageAdapter(this.task.listener.view, WeShopMessageHistroyListView.getActivity(this.task.listener.view), WeShopMessageHistroyListView.getMessages(this.task.listener.view));
            WeShopMessageHistroyListView.getListView(this.task.listener.view).setAdapter(this.task.listener.view.adapter);
        } else {
            this.task.listener.view.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.task.listener.view).setSelection(WeShopMessageHistroyListView.getMessages(this.task.listener.view).size() - 1);
        }

        this.task.listener.view.setMessage("");
    }
}
