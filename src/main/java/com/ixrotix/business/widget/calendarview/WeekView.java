package com.ixrotix.business.widget.calendarview;

// Stands in for the outside calendar library's week view, which no registry here serves: one row
// of seven days drawn with Canvas, reporting a tapped day. Subclasses (NewWeekView) override the
// three draw steps; the plain ones here draw a circle, a dot and the day number.

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /**
     * Shows the seven days of a week and marks the selected one.
     */
    public final void setWeekCalendars(List<Calendar> weekCalendars) {
        calendars = weekCalendars;
        setSelectedCalendar(config.getSelectedCalendar());
        updateSchemes();
        invalidate();
    }

    public final void setSelectedCalendar(Calendar calendar) {
        selectedIndex = calendars == null ? -1 : calendars.indexOf(calendar);
    }

    /**
     * The day under the last touch.
     */
    public Calendar getIndex() {
        if (itemWidth == 0 || calendars == null) {
            return null;
        }
        int column = (int) (downX - config.getCalendarPadding()) / itemWidth;
        if (column >= 7) {
            column = 6;
        }
        if (column >= 0 && column < calendars.size()) {
            return calendars.get(column);
        }
        return null;
    }

    @Override
    public void layoutItems() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        if (config != null) {
            height = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (config != null) {
            itemWidth = (w - 2 * config.getCalendarPadding()) / 7;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null || calendars == null) {
            return;
        }
        itemWidth = (getWidth() - 2 * config.getCalendarPadding()) / 7;
        for (int i = 0; i < calendars.size() && i < 7; i++) {
            Calendar calendar = calendars.get(i);
            int x = i * itemWidth + config.getCalendarPadding();
            boolean isSelected = i == selectedIndex;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // A selection mark that returns false has drawn the scheme mark itself.
                boolean drawScheme = !isSelected || drawSelectedMark(canvas, calendar, x, true);
                if (drawScheme) {
                    drawSchemeMark(canvas, calendar, x);
                }
            } else if (isSelected) {
                drawSelectedMark(canvas, calendar, x, false);
            }
            drawDayText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /**
     * A small dot under the day number.
     */
    protected void drawSchemeMark(Canvas canvas, Calendar calendar, int x) {
        float radius = itemHeight / 16f;
        canvas.drawCircle(x + itemWidth / 2f, itemHeight - radius * 3, radius, ringPaint);
    }

    /**
     * A filled circle behind the day number. Returns whether the scheme mark is still to be drawn.
     */
    protected boolean drawSelectedMark(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        float radius = Math.min(itemWidth, itemHeight) / 2f - itemHeight / 8f;
        canvas.drawCircle(x + itemWidth / 2f, itemHeight / 2f, radius, getSelectedPaint());
        return true;
    }

    protected void drawDayText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float cx = x + itemWidth / 2f;
        String text = String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(text, cx, baselineOffset, getSelectedTextPaint());
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(text, cx, baselineOffset, todayTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text, cx, baselineOffset, schemeTextPaint);
        } else {
            canvas.drawText(text, cx, baselineOffset, textPaint);
        }
    }

    @Override
    public void onClick(View v) {
        if (!isClickValid || config == null) {
            return;
        }
        Calendar calendar = getIndex();
        if (calendar == null) {
            return;
        }
        if (!isInRange(calendar)) {
            if (config.daySelectListener != null) {
                config.daySelectListener.onOutOfRange(calendar);
            }
            return;
        }
        if (isDisabled(calendar)) {
            return;
        }
        selectedIndex = calendars.indexOf(calendar);
        invalidate();
        if (config.daySelectListener != null) {
            config.daySelectListener.onDaySelected(calendar, true);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
