package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

/**
 * Runs on the handler after a logistics fetch. It assigns each record's date label, fills the
 * adapter and writes the elapsed-time summary.
 */
final class LogisticDateTask implements Runnable {
    final LogisticFetchRunnable owner;
    final LogisticResult task;

    LogisticDateTask(LogisticFetchRunnable owner, final LogisticResult task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        if(this.task.status.success) {
            // Records are labelled in list order. The last* fields on the view hold the day of the
            // previous record.
            for(int i = 0; i < this.task.data.records.size(); ++i) {
                try {
                    LogisticRecord e = (LogisticRecord)this.task.data.records.get(i);
                    Date date = WeShopLogisticView.getDateFormat(this.owner.parent.view).parse(e.time);
                    // Only the first record of each day carries a date label
                    if(i == 0) {
                        WeShopLogisticView.setLastYear(this.owner.parent.view, date.getYear());
                        WeShopLogisticView.setLastMonth(this.owner.parent.view, date.getMonth());
                        WeShopLogisticView.setLastDay(this.owner.parent.view, date.getDate());
                        // The label is the text after the first "-" and before the first space, so
                        // time must contain both.
                        e.dateLabel = e.time.substring(e.time.indexOf("-") + 1, e.time.indexOf(" "));
                    } else {
                        if(WeShopLogisticView.getLastYear(this.owner.parent.view) == date.getYear() && WeShopLogisticView.getLastMonth(this.owner.parent.view) == date.getMonth() && WeShopLogisticView.getLastDay(this.owner.parent.view) == date.getDate()) {
                            e.dateLabel = "";
                        } else {
                            WeShopLogisticView.setLastYear(this.owner.parent.view, date.getYear());
                            WeShopLogisticView.setLastMonth(this.owner.parent.view, date.getMonth());
                            WeShopLogisticView.setLastDay(this.owner.parent.view, date.getDate());
                            e.dateLabel = e.time.substring(e.time.indexOf("-") + 1, e.time.indexOf(" "));
                        }
                    }

                    // Every labelled record of today or yesterday says so instead of its date.
                    if(!e.dateLabel.equals("")) {
                        Date d = new Date();
                        if(date.getYear() == d.getYear() && date.getMonth() == d.getMonth() && date.getDate() == d.getDate()) {
                            e.dateLabel = WeShopLogisticView.getActivity(this.owner.parent.view).getString(R.string.logistic_today);
                        }

                        CalendarHelper calendar = new CalendarHelper(date);
                        calendar.addDays(1);
                        if(calendar.getYear() == d.getYear() && calendar.getMonth() == d.getMonth() && calendar.getDay() == d.getDate()) {
                            e.dateLabel = WeShopLogisticView.getActivity(this.owner.parent.view).getString(R.string.logistic_yesterday);
                        }
                    }
                } catch (ParseException p) {
                    p.printStackTrace();
                }
            }

            // The adapter gets the same list the loop modified in place.
            WeShopLogisticView.getAdapter(this.owner.parent.view).setItems(this.task.data.records);
            WeShopLogisticView.getAdapter(this.owner.parent.view).notifyDataSetChanged();

            try {
                // Guarded because get(size - 1) would throw on an empty list.
                if(this.task.data.records.size() > 0) {
                    // The last* fields are reset to now after the loop, so the next fetch starts
                    // from a fresh state.
                    Date e1 = new Date();
                    WeShopLogisticView.setLastYear(this.owner.parent.view, e1.getYear());
                    WeShopLogisticView.setLastMonth(this.owner.parent.view, e1.getMonth());
                    WeShopLogisticView.setLastDay(this.owner.parent.view, e1.getDate());
                    Date d1 = WeShopLogisticView.getDateFormat(this.owner.parent.view).parse(((LogisticRecord)this.task.data.records.get(this.task.data.records.size() - 1)).time);
                    // Example: a difference of 90,000,000 ms gives day 1 and hour 1 (25 hours
                    // total minus 24).
                    long day = (e1.getTime() - d1.getTime()) / 1000L / 24L / 60L / 60L;
                    long hour = (e1.getTime() - d1.getTime()) / 1000L / 60L / 60L - day * 24L;
                    WeShopLogisticView.getSummaryText(this.owner.parent.view).setText(WeShopLogisticView.getActivity(this.owner.parent.view).getString(R.string.logistic_summary).replace("#", String.valueOf(day)).replace("*", String.valueOf(hour)));
                }
            } catch (ParseException p2) {
                p2.printStackTrace();
            }
        } else {
            // On failure, no list or summary update happens; only the server message is shown.
            WeShopLogisticView.getHandler(this.owner.parent.view).post(new LogisticUpdateRunnable(this));
        }

    }
}
