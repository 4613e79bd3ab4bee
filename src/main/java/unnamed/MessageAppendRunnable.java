package unnamed;

import cn.zhui.client1821936.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends a successfully sent message to the history and decides whether its timestamp is shown.
 */
final class MessageAppendRunnable implements Runnable {
    private MessageSendTask task;
    private MessageResponse result;

    MessageAppendRunnable(final MessageSendTask task, final MessageResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // Stays 0 when there is no previous time, so the interval is huge and the first message
        // keeps its time.
        long milliseconds = 0L;

        try {
            if(WeShopMessageHistroyListView.getLastTime(this.task.task.view) != null && !WeShopMessageHistroyListView.getLastTime(this.task.task.view).equals("")) {
                SimpleDateFormat e = WeShopMessageHistroyListView.getDateFormat(this.task.task.view);
                Date date = e.parse(WeShopMessageHistroyListView.getLastTime(this.task.task.view));
                milliseconds = date.getTime();
            }

            SimpleDateFormat e2 = WeShopMessageHistroyListView.getDateFormat(this.task.task.view);
            Date date2 = e2.parse(this.result.message.time);
            long time = date2.getTime();
            // Whole minutes, truncated. A gap of 19 min 59 s gives 19, so the time is hidden. A
            // negative gap also hides it.
            long interval = (time - milliseconds) / 1000L / 60L;
            // The real time is stored before it may be blanked, so the next comparison never
            // parses "".
            WeShopMessageHistroyListView.setLastTime(this.task.task.view, this.result.message.time);
            // Hide the time when less than 20 minutes passed since the previous message
            if(interval < 20L) {
                this.result.message.time = "";
            }
        } catch (ParseException p) {
            p.printStackTrace();
        }

        WeShopMessageHistroyListView.getMessages(this.task.task.view).add(this.result.message);
        // The adapter is created on the first append. Only later appends scroll to the newest row.
        if(this.task.task.view.adapter == null) {
            this.task.task.view.adapter = new MessageAdapter(this.task.task.view, WeShopMessageHistroyListView.getActivity(this.task.task.view), WeShopMessageHistroyListView.getMessages(this.task.task.view));
            WeShopMessageHistroyListView.getListView(this.task.task.view).setAdapter(this.task.task.view.adapter);
        } else {
            this.task.task.view.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.task.task.view).setSelection(WeShopMessageHistroyListView.getMessages(this.task.task.view).size() - 1);
        }

        WeShopMessageHistroyListView.getInputBar(this.task.task.view).setMessage("");
    }
}
