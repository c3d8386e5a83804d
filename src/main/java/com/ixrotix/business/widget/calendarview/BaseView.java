/*
 * Base calendar view for the month grid. It owns the paints for each kind of day text and mark,
 * the cell size, the list of days shown, the selection index and the position of the last touch.
 * setup must be called with a config before drawing or mapping touches, since it applies the
 * config's colors and text sizes, then the metrics that depend on them, then the subclass hook.
 * Scheme data from the config's map is copied onto the days, keyed by their string form, and the
 * view registers itself as its own click and long-click listener.
 */
package com.ixrotix.business.widget.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.drawable2.widget.calendar.CalendarConfig;
import app.drawable2.widget.calendar.CalendarUtil;

import java.util.List;
import java.util.Map;

/**
 * 日历基类
 */

public abstract class BaseView extends View implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Distance from the top of a cell to the baseline that vertically centers a line of day text.
     * updateMetrics sets it.
     */
    public float baselineOffset;
    public int itemWidth;
    public int itemHeight;
    public Paint textPaint;
    public Paint otherMonthTextPaint;
    public Paint schemeTextPaint;
    public Paint lunarTextPaint;
    public Paint holidayTextPaint;
    public Paint otherTextPaint;
    public Paint selectedRingPaint;
    public Paint ringPaint;
    public Paint selectedBgPaint;
    public Paint selectedLunarPaint;
    public Paint todayTextPaint;
    public Paint todayLunarPaint;
    /**
     * Position of the last down or up event, which subclasses read to find the tapped cell.
     */
    public float downX;
    public float downY;
    /**
     * Cleared once a move drifts more than 50 pixels vertically from the down point.
     */
    public boolean isClickValid = true;
    /**
     * Filled by the subclass; the scheme methods iterate it and assume it is set.
     */
    public List<Calendar> calendars;
    public CalendarConfig config;
    /**
     * A value of -1 means no day is selected.
     */
    public int selectedIndex = -1;
    public CalendarLayout calendarLayout;

    public BaseView(Context context) {
        this(context, null);
    }

    /**
     * Every paint is created before initPaints, which configures them and installs this view as
     * its own click listeners.
     */
    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        otherMonthTextPaint = new Paint();
        schemeTextPaint = new Paint();
        lunarTextPaint = new Paint();
        holidayTextPaint = new Paint();
        otherTextPaint = new Paint();
        selectedRingPaint = new Paint();
        ringPaint = new Paint();
        selectedBgPaint = new Paint();
        selectedLunarPaint = new Paint();
        todayTextPaint = new Paint();
        todayLunarPaint = new Paint();
        initPaints(context);


    }


    public abstract void layoutItems();

    /**
     * Fill of the selection mark (the selected background paint).
     */
    public Paint getSelectedPaint() {
        return selectedBgPaint;
    }

    /**
     * Text of the selected day: selectedLunarPaint carries the day text size.
     */
    public Paint getSelectedTextPaint() {
        // The selected day's text uses selectedLunarPaint, which updatePaintColors gives the day
        // text size.
        return selectedLunarPaint;
    }

    public Paint getCurrentMonthTextPaint() {
        return textPaint;
    }

    /**
     * A missing or empty map returns early and leaves the days' existing scheme values untouched.
     * refreshSchemes does the clearing in that case.
     */
    public final void updateSchemes() {
        Map<String, Calendar> schemeMap = config.schemeMap;
        if (schemeMap == null || 0 == schemeMap.size()) {
            return;
        }

        for (Calendar calendar : calendars) {
            //判断schemes
            if (config.schemeMap.containsKey(calendar.toString())) {
                Calendar scheme = config.schemeMap.get(calendar.toString());
                if (scheme == null) {
                    // A key mapped to null is skipped, so that day keeps whatever scheme it
                    // already had.
                    continue;
                }
                // The scheme text falls back to the config default when the entry's own text is
                // empty. The color and scheme list are taken from the entry as they are.
                calendar.setScheme(!TextUtils.isEmpty(scheme.getScheme()) ? scheme.getScheme() : config.getDefaultScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
                calendar.setSchemes(scheme.getSchemes());
            } else {
                // Days with no entry are reset, so marks left from an earlier map disappear.
                calendar.setScheme("");
                calendar.setSchemeColor(0);
                calendar.setSchemes(null);
            }
        }
    }

    /**
     * These defaults apply until a config is set; updatePaintColors later overwrites most colors
     * and all text sizes.
     */
    public final void initPaints(Context context) {
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF111111);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(CalendarUtil.dpToPx(context, 14));

        otherMonthTextPaint.setAntiAlias(true);
        otherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        otherMonthTextPaint.setColor(0xFFe1e1e1);
        otherMonthTextPaint.setFakeBoldText(true);
        otherMonthTextPaint.setTextSize(CalendarUtil.dpToPx(context, 14));

        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);

        lunarTextPaint.setAntiAlias(true);
        lunarTextPaint.setTextAlign(Paint.Align.CENTER);

        holidayTextPaint.setAntiAlias(true);
        holidayTextPaint.setTextAlign(Paint.Align.CENTER);

        otherTextPaint.setAntiAlias(true);
        otherTextPaint.setTextAlign(Paint.Align.CENTER);

        selectedBgPaint.setAntiAlias(true);
        selectedBgPaint.setStyle(Paint.Style.FILL);
        selectedBgPaint.setTextAlign(Paint.Align.CENTER);
        selectedBgPaint.setColor(0xffED5353);
        selectedBgPaint.setFakeBoldText(true);
        selectedBgPaint.setTextSize(CalendarUtil.dpToPx(context, 14));

        selectedLunarPaint.setAntiAlias(true);
        selectedLunarPaint.setStyle(Paint.Style.FILL);
        selectedLunarPaint.setTextAlign(Paint.Align.CENTER);
        selectedLunarPaint.setColor(0xffED5353);
        selectedLunarPaint.setFakeBoldText(true);
        selectedLunarPaint.setTextSize(CalendarUtil.dpToPx(context, 14));

        selectedRingPaint.setAntiAlias(true);
        selectedRingPaint.setStyle(Paint.Style.FILL);
        selectedRingPaint.setStrokeWidth(2);
        selectedRingPaint.setColor(0xffefefef);

        todayTextPaint.setAntiAlias(true);
        todayTextPaint.setTextAlign(Paint.Align.CENTER);
        todayTextPaint.setColor(0xffff0000);
        todayTextPaint.setFakeBoldText(true);
        todayTextPaint.setTextSize(CalendarUtil.dpToPx(context, 14));

        todayLunarPaint.setAntiAlias(true);
        todayLunarPaint.setTextAlign(Paint.Align.CENTER);
        todayLunarPaint.setColor(0xffff0000);
        todayLunarPaint.setFakeBoldText(true);
        todayLunarPaint.setTextSize(CalendarUtil.dpToPx(context, 14));

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStrokeWidth(2);

        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public final boolean isInRange(Calendar calendar) {
        // Without a config no day counts as in range.
        return config != null && CalendarUtil.isInRange(calendar, config);
    }

    public final boolean isDisabled(Calendar calendar) {
        // Reads config directly, so setup must have run first. With no intercept listener, nothing
        // is disabled.
        return config.interceptListener != null && config.interceptListener.onCalendarIntercept(calendar);
    }

    public final void clearSchemes() {
        for (Calendar calendar : calendars) {
            calendar.setScheme("");
            calendar.setSchemeColor(0);
            calendar.setSchemes(null);
        }
    }

    public final void refreshSchemes() {
        // Clears instead of returning early as updateSchemes does, so removing every scheme also
        // wipes the marks already shown.
        if (config.schemeMap == null || 0 == config.schemeMap.size()) {
            clearSchemes();
            invalidate();
            return;
        }
        updateSchemes();
        invalidate();
    }

    public void updateMetrics() {
        itemHeight = config.getItemHeight();
        // 计算baseline的偏移量
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        // Example: itemHeight 100 with font top -30, bottom 8 and descent 7 gives a text height of
        // 38 and an offset of 50 - 7 + 19 = 62. itemHeight / 2 is integer division, so odd heights
        // round down.
        baselineOffset = itemHeight / 2 - metrics.descent + textHeight / 2;
    }

    public final void updatePaintColors() {
        // This is a no-op before setup, leaving the initPaints defaults in place.
        if (null == config) {
            return;
        }
        todayTextPaint.setColor(config.getTodayTextColor());
        todayLunarPaint.setColor(config.getTodayLunarColor());
        textPaint.setColor(config.getTextColor());                      //日期
        otherMonthTextPaint.setColor(config.getOtherMonthTextColor());
        schemeTextPaint.setColor(config.getSchemeTextColor());          //圆点处的颜色
        lunarTextPaint.setColor(config.getLunarTextColor());            //农历
        selectedLunarPaint.setColor(config.getSelectedLunarColor());
        holidayTextPaint.setColor(config.getHolidayTextColor());        //假日
        otherTextPaint.setColor(config.getOtherTextColor());
        selectedRingPaint.setColor(config.getSelectedRingColor());      //选中圆点颜色
        selectedBgPaint.setColor(config.getSelectedBgColor());          //选中背景颜色
        // The day text size goes to five paints and the lunar text size to five others, while the
        // two ring paints get no text size.
        textPaint.setTextSize(config.getTextSize());                            //日期字体大小
        otherMonthTextPaint.setTextSize(config.getTextSize());
        todayTextPaint.setTextSize(config.getTextSize());               //今天日字体大小
        selectedBgPaint.setTextSize(config.getTextSize());              //选中日字体大小
        selectedLunarPaint.setTextSize(config.getTextSize());
        schemeTextPaint.setTextSize(config.getLunarTextSize());                 //圆点字体大小
        lunarTextPaint.setTextSize(config.getLunarTextSize());                  //农历字体大小
        todayLunarPaint.setTextSize(config.getLunarTextSize());
        holidayTextPaint.setTextSize(config.getLunarTextSize());
        otherTextPaint.setTextSize(config.getLunarTextSize());
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(config.getRingColor());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 过滤多指触控
        if (event.getPointerCount() > 1) {
            // Events with more than one pointer return false and skip the base class handling.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isClickValid = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClickValid) {
                    float y = event.getY();
                    // Only vertical drift clears the flag; horizontal movement leaves it set.
                    isClickValid = Math.abs(y - downY) <= 50;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Overwriting with the release point means the tapped cell is found from where the
                // finger lifts, not where it went down.
                downX = event.getX();
                downY = event.getY();
                break;
            default:
                break;

        }
        // The base View turns the gesture into click or long-click callbacks on this view.
        return super.onTouchEvent(event);
    }

    public final void setup(CalendarConfig config) {
        this.config = config;
        // Colors and text sizes must be applied before updateMetrics, because the baseline offset
        // comes from textPaint's font metrics.
        updatePaintColors();
        updateMetrics();
        onConfigChanged();
    }

    /**
     * Hook for subclasses that runs last in setup; it is empty here.
     */
    public void onConfigChanged() {

    }

}
