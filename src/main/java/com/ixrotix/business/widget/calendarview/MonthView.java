package com.ixrotix.business.widget.calendarview;

// Stands in for the outside calendar library's month view, which no registry here serves: draws
// the month grid of BaseMonthView with Canvas and reports a tapped day. Subclasses (NewMonthView)
// override the three draw steps; the plain ones here draw a circle, a dot and the day number.

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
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
        int d = 0;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < 7; j++) {
                if (d >= calendars.size()) {
                    return;
                }
                int x = j * itemWidth + config.getCalendarPadding();
                int y = i * itemHeight;
                drawItem(canvas, calendars.get(d), x, y, d == selectedIndex);
                ++d;
            }
        }
    }

    private void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        boolean hasScheme = calendar.hasScheme();
        if (hasScheme) {
            // A selection mark that returns false has drawn the scheme mark itself.
            boolean drawScheme = !isSelected || drawSelectedMark(canvas, calendar, x, y, true);
            if (drawScheme) {
                drawSchemeMark(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            drawSelectedMark(canvas, calendar, x, y, false);
        }
        drawDayText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /**
     * A small dot under the day number.
     */
    protected void drawSchemeMark(Canvas canvas, Calendar calendar, int x, int y) {
        float radius = itemHeight / 16f;
        canvas.drawCircle(x + itemWidth / 2f, y + itemHeight - radius * 3, radius, ringPaint);
    }

    /**
     * A filled circle behind the day number. Returns whether the scheme mark is still to be drawn.
     */
    protected boolean drawSelectedMark(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float radius = Math.min(itemWidth, itemHeight) / 2f - itemHeight / 8f;
        canvas.drawCircle(x + itemWidth / 2f, y + itemHeight / 2f, radius, getSelectedPaint());
        return true;
    }

    protected void drawDayText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cx = x + itemWidth / 2f;
        float baseline = y + baselineOffset;
        String text = String.valueOf(calendar.getDay());
        if (isSelected) {
            canvas.drawText(text, cx, baseline, getSelectedTextPaint());
        } else if (calendar.isCurrentDay()) {
            canvas.drawText(text, cx, baseline, todayTextPaint);
        } else if (hasScheme) {
            canvas.drawText(text, cx, baseline, calendar.isCurrentMonth() ? schemeTextPaint : otherMonthTextPaint);
        } else {
            canvas.drawText(text, cx, baseline, calendar.isCurrentMonth() ? textPaint : otherMonthTextPaint);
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
        selectedIndex = indexOfCalendar(calendar);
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
