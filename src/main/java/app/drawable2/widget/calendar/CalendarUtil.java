package app.drawable2.widget.calendar;

// Stands in for the outside calendar library's date helper, which no registry here serves: the
// month grid arithmetic the month/week views call, plus the page <-> date mapping the pagers use.

import android.content.Context;

import com.ixrotix.business.widget.calendarview.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public final class CalendarUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar calendar = new Calendar();
        calendar.setYear(now.get(java.util.Calendar.YEAR));
        calendar.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setCurrentDay(true);
        calendar.setCurrentMonth(true);
        return calendar;
    }

    public static boolean isInRange(Calendar calendar, CalendarConfig config) {
        return calendar != null && calendar.getYear() >= config.minYear && calendar.getYear() <= config.maxYear;
    }

    public static int getMonthDays(int year, int month) {
        java.util.Calendar calendar = utc(year, month, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Days in the month. weekStart does not change the count; it is taken in the callers' form.
     */
    public static int getMonthDaysCount(int year, int month, int weekStart) {
        return getMonthDays(year, month);
    }

    /**
     * Days of the previous month shown before the 1st in a row starting on weekStart
     * (1 Sunday ... 7 Saturday).
     */
    public static int getMonthStartOffset(int year, int month, int weekStart) {
        int dayOfWeek = utc(year, month, 1).get(java.util.Calendar.DAY_OF_WEEK);
        return (dayOfWeek - weekStart + 7) % 7;
    }

    /**
     * Days of the next month that fill the last row, for rows starting on Sunday.
     */
    public static int getTrailingDays(int year, int month) {
        return getTrailingDays(year, month, 1);
    }

    private static int getTrailingDays(int year, int month, int weekStart) {
        int dayOfWeek = utc(year, month, getMonthDays(year, month)).get(java.util.Calendar.DAY_OF_WEEK);
        int lastOfRow = (weekStart + 5) % 7 + 1;
        return (lastOfRow - dayOfWeek + 7) % 7;
    }

    public static int getMonthRowCount(int year, int month, int weekStart, int mode) {
        if (mode == 0) {
            return 6;
        }
        int offset = getMonthStartOffset(year, month, weekStart);
        return (offset + getMonthDays(year, month) + getTrailingDays(year, month, weekStart)) / 7;
    }

    public static int getMonthHeight(int year, int month, int itemHeight, int weekStart, int mode) {
        return getMonthRowCount(year, month, weekStart, mode) * itemHeight;
    }

    /**
     * The six rows (42 days) of the month grid, starting on weekStart. The selected day is taken
     * in the callers' form; the grid marks today and the days of the month itself.
     */
    public static List<Calendar> getMonthCalendars(int year, int month, Calendar selected, int weekStart) {
        int offset = getMonthStartOffset(year, month, weekStart);
        long first = epochDay(year, month, 1) - offset;
        Calendar today = today();
        List<Calendar> list = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = fromEpochDay(first + i);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.equals(today));
            list.add(calendar);
        }
        return list;
    }

    // ---- pages ----

    public static int getMonthPageCount(CalendarConfig config) {
        return (config.maxYear - config.minYear + 1) * 12;
    }

    public static int getMonthPage(int year, int month, CalendarConfig config) {
        return (year - config.minYear) * 12 + month - 1;
    }

    public static int getPageYear(int page, CalendarConfig config) {
        return config.minYear + page / 12;
    }

    public static int getPageMonth(int page) {
        return page % 12 + 1;
    }

    private static long firstWeekStart(CalendarConfig config) {
        return epochDay(config.minYear, 1, 1) - getMonthStartOffset(config.minYear, 1, config.getWeekStartDay());
    }

    public static int getWeekPageCount(CalendarConfig config) {
        return (int) ((epochDay(config.maxYear, 12, 31) - firstWeekStart(config)) / 7) + 1;
    }

    public static int getWeekPage(Calendar calendar, CalendarConfig config) {
        long day = epochDay(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        return (int) ((day - firstWeekStart(config)) / 7);
    }

    /**
     * The seven days of a week page. Every day of a week row counts as shown, so none is drawn as
     * another month's.
     */
    public static List<Calendar> getWeekCalendars(int page, CalendarConfig config) {
        long first = firstWeekStart(config) + page * 7L;
        Calendar today = today();
        List<Calendar> list = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar calendar = fromEpochDay(first + i);
            calendar.setCurrentMonth(true);
            calendar.setCurrentDay(calendar.equals(today));
            list.add(calendar);
        }
        return list;
    }

    // ---- day arithmetic, in UTC so that no daylight-saving shift moves a day ----

    private static java.util.Calendar utc(int year, int month, int day) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private static long epochDay(int year, int month, int day) {
        return utc(year, month, day).getTimeInMillis() / DAY_MILLIS;
    }

    private static Calendar fromEpochDay(long epochDay) {
        java.util.Calendar utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(epochDay * DAY_MILLIS);
        Calendar calendar = new Calendar();
        calendar.setYear(utc.get(java.util.Calendar.YEAR));
        calendar.setMonth(utc.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(utc.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
