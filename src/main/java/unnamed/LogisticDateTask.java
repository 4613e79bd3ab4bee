/*
 * Processes a logistic query result. On success it gives each record a date label, passes the
 * records to the adapter and writes how long ago the last record happened. Labels depend on the
 * view's shared last year, month and day fields, which are compared and updated record by record,
 * so only consecutive records of the same day share one label. A failed status posts
 * LogisticFailureRunnable to the view's handler.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticDateTask implements Runnable {
    final LogisticFetchRunnable fetch;
    final LogisticResult result;

    LogisticDateTask(LogisticFetchRunnable fetch, final LogisticResult result) {
        this.fetch = fetch;
        this.result = result;
    }

    @Override
    public final void run() {
        if(this.result.status.success) {
            for(int i = 0; i < this.result.data.records.size(); ++i) {
                try {
                    LogisticRecord record = this.result.data.records.get(i);
                    Date date = WeShopLogisticView.getDateFormat(this.fetch.listener.view).parse(record.time);
                    // Only the first record of each day carries a date label
                    if(i == 0) {
                        WeShopLogisticView.setLastYear(this.fetch.listener.view, date.getYear());
                        WeShopLogisticView.setLastMonth(this.fetch.listener.view, date.getMonth());
                        WeShopLogisticView.setLastDay(this.fetch.listener.view, date.getDate());
                        // The label is the time text between the first dash and the first space,
                        // so "A-B-C D" gives "B-C".
                        record.dateLabel = record.time.substring(record.time.indexOf("-") + 1, record.time.indexOf(" "));
                    } else {
                        // The comparison is with the last labelled day. A record on that same day
                        // gets an empty label, which the adapter hides.
                        if(WeShopLogisticView.getLastYear(this.fetch.listener.view) == date.getYear() && WeShopLogisticView.getLastMonth(this.fetch.listener.view) == date.getMonth() && WeShopLogisticView.getLastDay(this.fetch.listener.view) == date.getDate()) {
                            record.dateLabel = "";
                        } else {
                            WeShopLogisticView.setLastYear(this.fetch.listener.view, date.getYear());
                            WeShopLogisticView.setLastMonth(this.fetch.listener.view, date.getMonth());
                            WeShopLogisticView.setLastDay(this.fetch.listener.view, date.getDate());
                            record.dateLabel = record.time.substring(record.time.indexOf("-") + 1, record.time.indexOf(" "));
                        }
                    }

                    // Every labelled record of today or yesterday says so instead of its date.
                    if(!record.dateLabel.equals("")) {
                        Date today = new Date();
                        if(date.getYear() == today.getYear() && date.getMonth() == today.getMonth() && date.getDate() == today.getDate()) {
                            record.dateLabel = WeShopLogisticView.getActivity(this.fetch.listener.view).getString(R.string.logistic_today);
                        }

                        // If the record's date plus one day is today, the label becomes yesterday.
                        // A date cannot match both this check and the today check above.
                        CalendarHelper calendar = new CalendarHelper(date);
                        calendar.addDays(1);
                        if(calendar.getYear() == today.getYear() && calendar.getMonth() == today.getMonth() && calendar.getDay() == today.getDate()) {
                            record.dateLabel = WeShopLogisticView.getActivity(this.fetch.listener.view).getString(R.string.logistic_yesterday);
                        }
                    }
                } catch (ParseException e) {
                    // A time that fails to parse skips labelling for that record only, and the
                    // loop goes on.
                    e.printStackTrace();
                }
            }

            WeShopLogisticView.getAdapter(this.fetch.listener.view).setItems(this.result.data.records);
            WeShopLogisticView.getAdapter(this.fetch.listener.view).notifyDataSetChanged();

            try {
                if(this.result.data.records.size() > 0) {
                    Date now = new Date();
                    // After labelling, the last-day fields are reset to today, so they no longer
                    // hold the last record's day.
                    WeShopLogisticView.setLastYear(this.fetch.listener.view, now.getYear());
                    WeShopLogisticView.setLastMonth(this.fetch.listener.view, now.getMonth());
                    WeShopLogisticView.setLastDay(this.fetch.listener.view, now.getDate());
                    Date last = WeShopLogisticView.getDateFormat(this.fetch.listener.view).parse(this.result.data.records.get(this.result.data.records.size() - 1).time);
                    // The time since the last record is split by integer division into whole days
                    // and leftover hours. For example, 50 hours gives day 2 and hour 2.
                    long day = (now.getTime() - last.getTime()) / 1000L / 24L / 60L / 60L;
                    long hour = (now.getTime() - last.getTime()) / 1000L / 60L / 60L - day * 24L;
                    // In the logistic_summary string, "#" becomes the day count and "*" becomes
                    // the hour count.
                    WeShopLogisticView.getSummaryText(this.fetch.listener.view).setText(WeShopLogisticView.getActivity(this.fetch.listener.view).getString(R.string.logistic_summary).replace("#", String.valueOf(day)).replace("*", String.valueOf(hour)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            WeShopLogisticView.getHandler(this.fetch.listener.view).post(new LogisticFailureRunnable(this));
        }

    }
}
