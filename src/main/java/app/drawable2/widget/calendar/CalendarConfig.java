package app.drawable2.widget.calendar;

// Stands in for the outside calendar library's shared settings object (its view delegate), which
// no registry here serves. It carries the sizes and colours the month/week views paint with, the
// selected day, the marked days and the listeners the views report to. Written from the members
// the tree calls; the values are the library's usual defaults.

import android.content.Context;

import com.ixrotix.business.widget.calendarview.Calendar;
import com.ixrotix.business.widget.calendarview.CalendarView;
import com.ixrotix.business.widget.calendarview.MonthView;
import com.ixrotix.business.widget.calendarview.WeekView;

import java.util.Map;

public final class CalendarConfig {

    /**
     * Receives a day chosen inside a month or week view (by a tap or by paging).
     */
    public interface DaySelectListener {
        void onDaySelected(Calendar calendar, boolean isClick);

        void onOutOfRange(Calendar calendar);
    }

    /**
     * Marked days keyed by Calendar.toString(); null when there are none.
     */
    public Map<String, Calendar> schemeMap;
    public CalendarView.OnCalendarInterceptListener interceptListener;
    /**
     * The day a month grid falls back to when the selected day is not in it: today.
     */
    public Calendar defaultCalendar;
    public DaySelectListener daySelectListener;

    public Class<? extends MonthView> monthViewClass = MonthView.class;
    public Class<? extends WeekView> weekViewClass = WeekView.class;

    public int minYear = 1971;
    public int maxYear = 2099;

    private Calendar selectedCalendar;
    private final int itemHeight;
    private final int textSize;
    private final int lunarTextSize;
    private final int calendarPadding;

    public CalendarConfig(Context context) {
        itemHeight = CalendarUtil.dpToPx(context, 56);
        textSize = CalendarUtil.dpToPx(context, 15);
        // No lunar text is drawn here; the views paint the numbers of marked days with the
        // scheme paint, which BaseView sizes from this, so it matches the day text.
        lunarTextSize = textSize;
        calendarPadding = 0;
        defaultCalendar = CalendarUtil.today();
        selectedCalendar = defaultCalendar;
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public void setSelectedCalendar(Calendar selectedCalendar) {
        this.selectedCalendar = selectedCalendar;
    }

    public String getDefaultScheme() {
        return "记";
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getCalendarPadding() {
        return calendarPadding;
    }

    /**
     * First day of a week row, as java.util.Calendar numbers it: 1 Sunday.
     */
    public int getWeekStartDay() {
        return 1;
    }

    /**
     * 0: every month grid has six rows; otherwise a grid has only the rows its days need.
     */
    public int getWeekMode() {
        return 0;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getLunarTextSize() {
        return lunarTextSize;
    }

    public int getTextColor() {
        return 0xFF333333;
    }

    public int getOtherMonthTextColor() {
        return 0xFFE1E1E1;
    }

    public int getSchemeTextColor() {
        return 0xFF333333;
    }

    public int getTodayTextColor() {
        return 0xFFFF0000;
    }

    public int getTodayLunarColor() {
        return 0xFFFF0000;
    }

    public int getLunarTextColor() {
        return 0xFF979797;
    }

    /**
     * Colour of the selected day's number, drawn over the selection circle.
     */
    public int getSelectedLunarColor() {
        return 0xFFFFFFFF;
    }

    public int getHolidayTextColor() {
        return 0xFF979797;
    }

    public int getOtherTextColor() {
        return 0xFFE1E1E1;
    }

    public int getSelectedRingColor() {
        return 0xFFEFEFEF;
    }

    public int getSelectedBgColor() {
        return 0xFF8A61FF;
    }

    public int getRingColor() {
        return 0xFF8A61FF;
    }
}
