/*
 * Keeps one selected day in the shared CalendarConfig and keeps both the month pager and the week
 * pager on the page that holds it. Each selection, whether a tap forwarded through onDaySelected,
 * a setDate call or a page reached by swiping, ends in select(). select() stores the day, moves
 * both pagers, refreshes their highlight, reports a month change if the month differs and then
 * tells the select listener. Page moves made by syncPagers raise the syncing flag, so the pagers'
 * own page callbacks do not pick a second day. CalendarLayout switches the mode through showWeek
 * and showMonth, and each re-syncs the pagers before swapping their visibility.
 */
package com.ixrotix.business.widget.calendarview;

// Stands in for the outside calendar library's CalendarView, which no registry here serves. A
// plain version of what the course table uses: a weekday bar over a month pager (shown expanded)
// or a week pager (shown when the enclosing CalendarLayout shrinks), marked days, and listeners
// for the chosen day, the month shown and the view mode. The month/week view classes may be named
// in the layout by the attributes month_view / week_view (full class names); otherwise the plain
// MonthView / WeekView draw.

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.drawable2.widget.calendar.CalendarConfig;
import app.drawable2.widget.calendar.CalendarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Day views hold this object as config.daySelectListener, so their taps reach onDaySelected and
 * onOutOfRange.
 */
public class CalendarView extends LinearLayout implements CalendarConfig.DaySelectListener {

    /**
     * onCalendarSelect receives every selection. isClick is true only when a day view passes true,
     * while setDate and paging pass false.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Fired from notifyMonth only when the year or month differs from the last pair reported.
     */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * Receives true after showWeek and false after showMonth, and only when the mode really
     * changes.
     */
    public interface OnViewChangeListener {
        void onViewModeChanged(boolean isWeekMode);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);
    }

    /**
     * createWeekBar indexes this string with (weekStartDay - 1 + i) % 7. For example, weekStartDay
     * 2 gives indexes 1 to 6 and then 0.
     */
    private static final String WEEK_NAMES = "日一二三四五六";

    /**
     * Shared with both pagers. It holds the selected day, the scheme map and the day view classes.
     */
    private final CalendarConfig config;
    private final MonthViewPager monthPager;
    private final WeekViewPager weekPager;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;
    private boolean weekMode;
    /**
     * Set while the pagers are moved to follow a selection, so their page callbacks do not choose
     * a day of their own.
     */
    private boolean syncing;
    /**
     * shownYear and shownMonth are the last month reported to the month listener. They are seeded
     * from the initial selection, so that month is never reported.
     */
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        config = new CalendarConfig(context);
        config.daySelectListener = this;
        // The attribute name is matched in any namespace, and the value must be a full class name
        // for Class.forName.
        String monthClass = attributeByName(attrs, "month_view");
        String weekClass = attributeByName(attrs, "week_view");
        try {
            if (monthClass != null) {
                config.monthViewClass = (Class<? extends MonthView>) Class.forName(monthClass);
            }
            if (weekClass != null) {
                config.weekViewClass = (Class<? extends WeekView>) Class.forName(weekClass);
            }
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the inflation, with the ClassNotFoundException kept as
            // the cause.
            throw new IllegalArgumentException("unknown calendar view class", e);
        }

        // The children are added in a fixed order: the 40dp weekday bar, the month pager, then the
        // week pager.
        addView(createWeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, CalendarUtil.dpToPx(context, 40)));
        monthPager = new MonthViewPager(context, config);
        weekPager = new WeekViewPager(context, config);
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The view starts in month mode, which matches weekMode false and CalendarLayout's
        // expanded true.
        weekPager.setVisibility(GONE);

        Calendar today = config.getSelectedCalendar();
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        // Both pagers are positioned before their page listeners are added, so this first move
        // never picks a day.
        syncPagers(today);

        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager moves made by syncPagers are ignored here; only swipes and
                // scrollToNext/Previous reach onMonthPageSelected.
                if (!syncing) {
                    onMonthPageSelected(position);
                }
            }
        });
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!syncing) {
                    onWeekPageSelected(position);
                }
            }
        });
    }

    /**
     * Returns the value of the first attribute with that name, or null when there are no
     * attributes, as when the view is created in code.
     */
    private static String attributeByName(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private View createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(12);
            name.setTextColor(0xFF999999);
            name.setText(String.valueOf(WEEK_NAMES.charAt((config.getWeekStartDay() - 1 + i) % 7)));
            bar.addView(name, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        return bar;
    }

    /**
     * CalendarLayout calls this from onFinishInflate so that both pagers can reach it.
     */
    void setCalendarLayout(CalendarLayout calendarLayout) {
        monthPager.calendarLayout = calendarLayout;
        weekPager.calendarLayout = calendarLayout;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    /**
     * Today's year.
     */
    public int getCurYear() {
        // Reads the real current date, not the selection.
        return CalendarUtil.today().getYear();
    }

    /**
     * Today's month, 1-12.
     */
    public int getCurMonth() {
        return CalendarUtil.today().getMonth();
    }

    public Calendar getSelectedCalendar() {
        return config.getSelectedCalendar();
    }

    /**
     * Selects the day (month 1-12) and shows it; the selection listener is told, as for paging.
     * Pages are switched without animation whatever smooth says.
     */
    public void setDate(int year, int month, int day, boolean smooth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(true);
        // equals compares only year, month and day, so the flag is set just when the date is
        // today.
        calendar.setCurrentDay(calendar.equals(CalendarUtil.today()));
        // A day out of range is dropped without calling onCalendarOutOfRange.
        if (!CalendarUtil.isInRange(calendar, config)) {
            return;
        }
        select(calendar, false);
    }

    /**
     * Replaces the marked days, keyed by Calendar.toString().
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map is copied, so later edits by the caller do not change the marks. A null map
        // would throw in the HashMap copy; clearSchemeDate is the way to drop all marks.
        config.schemeMap = new HashMap<>(schemeDates);
        monthPager.updateSchemes();
        weekPager.updateSchemes();
    }

    public void clearSchemeDate() {
        config.schemeMap = null;
        monthPager.updateSchemes();
        weekPager.updateSchemes();
    }

    public void scrollToNext() {
        ViewPager pager = weekMode ? weekPager : monthPager;
        // Does nothing on the last page. Otherwise the page change goes through onPageSelected and
        // chooses a day there.
        if (pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        }
    }

    public void scrollToPrevious() {
        ViewPager pager = weekMode ? weekPager : monthPager;
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        }
    }

    public boolean isWeekMode() {
        return weekMode;
    }

    /**
     * Called by CalendarLayout when it shrinks.
     */
    void showWeek() {
        if (weekMode) {
            return;
        }
        weekMode = true;
        // The pagers are synced before the week pager is shown, so it opens on the selected day's
        // week.
        syncPagers(config.getSelectedCalendar());
        monthPager.setVisibility(GONE);
        weekPager.setVisibility(VISIBLE);
        if (viewChangeListener != null) {
            viewChangeListener.onViewModeChanged(true);
        }
    }

    /**
     * Called by CalendarLayout when it expands.
     */
    void showMonth() {
        if (!weekMode) {
            return;
        }
        weekMode = false;
        // The pagers are synced before the month pager is shown, so it opens on the selected day's
        // month.
        syncPagers(config.getSelectedCalendar());
        weekPager.setVisibility(GONE);
        monthPager.setVisibility(VISIBLE);
        if (viewChangeListener != null) {
            viewChangeListener.onViewModeChanged(false);
        }
    }

    @Override
    public void onDaySelected(Calendar calendar, boolean isClick) {
        select(calendar, isClick);
    }

    @Override
    public void onOutOfRange(Calendar calendar) {
        if (selectListener != null) {
            selectListener.onCalendarOutOfRange(calendar);
        }
    }

    /**
     * A month page was reached by swiping or scrollToNext/Previous: the selected day stays if it is
     * in that month, else today if it is, else the 1st.
     */
    private void onMonthPageSelected(int position) {
        int year = CalendarUtil.getPageYear(position, config);
        int month = CalendarUtil.getPageMonth(position);
        monthPager.requestLayout();
        Calendar selected = config.getSelectedCalendar();
        if (selected != null && selected.getYear() == year && selected.getMonth() == month) {
            // The selection stays as it is, so only the month change is reported and the select
            // listener is not called again.
            notifyMonth(year, month);
            return;
        }
        Calendar today = CalendarUtil.today();
        Calendar next = null;
        // next takes the first day of the shown month and is replaced later only by a day equal to
        // today.
        for (Calendar calendar : CalendarUtil.getMonthCalendars(year, month, selected, config.getWeekStartDay())) {
            if (calendar.isCurrentMonth() && (next == null || calendar.equals(today))) {
                next = calendar;
            }
        }
        select(next, false);
    }

    /**
     * A week page was reached: the selected day stays if it is in that week, else today if it is,
     * else the first day of the week.
     */
    private void onWeekPageSelected(int position) {
        List<Calendar> week = CalendarUtil.getWeekCalendars(position, config);
        Calendar selected = config.getSelectedCalendar();
        // contains uses Calendar.equals, so this is a date match. When the selection stays, no
        // month change is reported, even for a week that spans two months.
        if (week.contains(selected)) {
            return;
        }
        Calendar today = CalendarUtil.today();
        // indexOf returns the week's own instance, which carries the flags set for that week,
        // rather than the object CalendarUtil.today() returns.
        select(week.contains(today) ? week.get(week.indexOf(today)) : week.get(0), false);
    }

    /**
     * The day is stored in config first. Both pagers then move and redraw their highlight, and
     * only after that are the listeners told, the month listener before the select listener.
     */
    private void select(Calendar calendar, boolean isClick) {
        config.setSelectedCalendar(calendar);
        syncPagers(calendar);
        monthPager.updateSelected();
        weekPager.updateSelected();
        notifyMonth(calendar.getYear(), calendar.getMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void syncPagers(Calendar calendar) {
        // ViewPager dispatches onPageSelected during setCurrentItem, so the flag is already set
        // when those callbacks run. Both pagers move, even the hidden one, so a mode switch finds
        // the selection already showing.
        syncing = true;
        monthPager.setCurrentItem(CalendarUtil.getMonthPage(calendar.getYear(), calendar.getMonth(), config), false);
        weekPager.setCurrentItem(CalendarUtil.getWeekPage(calendar, config), false);
        syncing = false;
        monthPager.requestLayout();
    }

    private void notifyMonth(int year, int month) {
        // Selecting two days of the same month reports that month only once.
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }
}
