package com.ixrotix.business.widget.calendarview;

// Stands in for the outside calendar library's CalendarLayout, which no registry here serves: a
// vertical layout holding a CalendarView and a content view below it. expand() shows the month
// pages, shrink() the week row; a vertical swipe does the same while the content says it may
// (ScrollCondition). No animation.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    /**
     * Implemented by the content view: whether a swipe may fold or unfold the calendar now.
     */
    public interface ScrollCondition {
        boolean canScroll();
    }

    private CalendarView calendarView;
    private View contentView;
    private boolean expanded = true;
    private final int touchSlop;
    private float downX;
    private float downY;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.setCalendarLayout(this);
        }
        contentView = findScrollCondition(this);
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != calendarView) {
                    contentView = child;
                }
            }
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findScrollCondition(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ScrollCondition) {
                return child;
            }
            if (child instanceof ViewGroup && !(child instanceof CalendarView)) {
                View found = findScrollCondition((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Folds the calendar to the week row of the selected day.
     */
    public void shrink() {
        if (!expanded || calendarView == null) {
            return;
        }
        expanded = false;
        calendarView.showWeek();
    }

    /**
     * Unfolds the calendar to the month of the selected day.
     */
    public void expand() {
        if (expanded || calendarView == null) {
            return;
        }
        expanded = true;
        calendarView.showMonth();
    }

    private boolean contentCanScroll() {
        return !(contentView instanceof ScrollCondition) || ((ScrollCondition) contentView).canScroll();
    }

    /**
     * A vertical swipe up folds, down unfolds. Returns whether it did either.
     */
    private boolean handleMove(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy < 0 && expanded && contentCanScroll()) {
            shrink();
            return true;
        }
        boolean onCalendar = calendarView != null && downY < calendarView.getBottom();
        if (dy > 0 && !expanded && (onCalendar || contentCanScroll())) {
            expand();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (handleMove(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                handleMove(ev);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
