/*
 * Base for a month grid. setYearMonth stores the month, builds its day list and selection through
 * updateCalendar, and computes the grid height that onMeasure forces once a row count exists.
 * getIndex maps a tap to a day from the touch position recorded in BaseView, with seven columns
 * per row.
 */
package com.ixrotix.business.widget.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.drawable2.widget.calendar.CalendarUtil;

/**
 * 月视图的基类
 */
public abstract class BaseMonthView extends BaseView {
    public int year;
    public int month;
    public int monthHeight;
    public int rowCount;
    public int firstDayOffset;

    public MonthViewPager monthViewPager;

    public BaseMonthView(Context context) {
        super(context);
    }

    /**
     * 根据点击位置获取对应的日历
     */
    public Calendar getIndex() {
        // Zero cell sizes mean the metrics are not set yet, and returning null here also avoids
        // dividing by zero.
        if (itemWidth == 0 || itemHeight == 0) {
            return null;
        }
        // Example: padding 20, itemWidth 100 and downX 350 give column 3, and downY 250 with
        // itemHeight 100 gives row 2, so the index is 2 * 7 + 3 = 17. A tap in the right padding
        // beyond column 6 is clamped back to 6.
        int column = (int) (this.downX - config.getCalendarPadding()) / itemWidth;
        if (column >= 7) {
            column = 6;
        }
        int row = (int) this.downY / itemHeight;
        int index = row * 7 + column;
        if (index >= 0 && index < calendars.size()) {
            return calendars.get(index);
        }
        return null;
    }

    @Override
    public void updateMetrics() {
        super.updateMetrics();
        // Month height depends on itemHeight, so it is recomputed after the base class reloads the
        // cell height.
        monthHeight = CalendarUtil.getMonthHeight(year, month, itemHeight, config.getWeekStartDay(), config.getWeekMode());
    }

    public final int indexOfCalendar(Calendar calendar) {
        return calendars.indexOf(calendar);
    }

    @SuppressLint("WrongConstant")
    public final void updateCalendar() {

        firstDayOffset = CalendarUtil.getMonthStartOffset(year, month, config.getWeekStartDay());

        int monthDaysCount = CalendarUtil.getMonthDaysCount(year, month, config.getWeekStartDay());

        int trailingDays = CalendarUtil.getTrailingDays(year, month);

        calendars = CalendarUtil.getMonthCalendars(year, month, config.getSelectedCalendar(), config.getWeekStartDay());

        // Prefers the selected day when it is in this month's list and otherwise falls back to the
        // default day. indexOf gives -1 when neither is present.
        if (calendars.contains(config.getSelectedCalendar())) {

            selectedIndex = calendars.indexOf(config.getSelectedCalendar());

        } else {
            selectedIndex = calendars.indexOf(config.defaultCalendar);
        }

        // Only the default day is passed to the intercept check, and the check runs only when the
        // index is above 0.
        if (selectedIndex > 0 &&
                config.interceptListener != null &&
                config.interceptListener.onCalendarIntercept(config.defaultCalendar)) {

            selectedIndex = -1;
        }

        // Week mode 0 always uses six rows. Otherwise the rows are the cell total divided by 7;
        // for example, 30 + 2 + 3 = 35 gives 5.
        if (config.getWeekMode() == 0) {
            rowCount = 6;
        } else {
            rowCount = (monthDaysCount + trailingDays + firstDayOffset) / 7;
        }

        updateSchemes();
        invalidate();
    }

    public final void setYearMonth(int year, int month) {
        this.year = year;
        this.month = month;
        updateCalendar();
        monthHeight = CalendarUtil.getMonthHeight(year, month, itemHeight, config.getWeekStartDay(), config.getWeekMode());

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        // Until updateCalendar has set a row count, the parent's height spec is passed through
        // unchanged.
        if (rowCount != 0) {
            height = View.MeasureSpec.makeMeasureSpec(monthHeight, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, height);
    }

    public final void updateRowHeight() {
        rowCount = CalendarUtil.getMonthRowCount(year, month, config.getWeekStartDay(), config.getWeekMode());
        monthHeight = CalendarUtil.getMonthHeight(year, month, itemHeight, config.getWeekStartDay(), config.getWeekMode());
        invalidate();
    }

    public final void refreshLayout() {
        updateCalendar();
        monthHeight = CalendarUtil.getMonthHeight(year, month, itemHeight, config.getWeekStartDay(), config.getWeekMode());
    }

    public final void setSelectedCalendar(Calendar targetCalendar) {
        // Gives -1 when the target day is not in this month's list.
        selectedIndex = calendars.indexOf(targetCalendar);
    }

    public void onYearMonthChanged(int year, int month) {
    }

    public void onPageChanged() {
    }

    @Override
    public void layoutItems() {

    }
}
