/*
 * Each instance owns its own Calendar in the default time zone, set from the Date at construction,
 * so moving it leaves that Date unchanged.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A day that can be moved, read as Date reads it: the year since 1900, the month from 0, the day of the month.
 */
final class CalendarHelper {
    private final Calendar calendar = Calendar.getInstance();

    CalendarHelper(Date date) {
        calendar.setTime(date);
    }

    void addDays(int days) {
        // Negative counts move backwards, and the month rolls over: day 31 plus 1 in a 31-day
        // month gives day 1 of the next.
        calendar.add(Calendar.DATE, days);
    }

    int getYear() {
        return calendar.get(Calendar.YEAR) - 1900;
    }

    int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    int getDay() {
        return calendar.get(Calendar.DATE);
    }
}
