/*
 * A ViewPager of month pages whose count, page years and page months all come from one shared
 * CalendarConfig, and whose height follows the rows of the month on screen. Each page is created
 * by reflection from config.monthViewClass, linked to this pager and to calendarLayout, set up
 * with config, and then given its year and month. updateSelected and updateSchemes reach only the
 * pages currently attached as children, while pages built later read the config when they are set
 * up. Each page copies calendarLayout when it is created, so assigning the field afterwards does
 * not reach pages already built.
 */
package com.ixrotix.business.widget.calendarview;

// Stands in for the outside calendar library's month pager, which no registry here serves: one
// MonthView page per month between the config's first and last year.

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.drawable2.widget.calendar.CalendarConfig;
import app.drawable2.widget.calendar.CalendarUtil;

public final class MonthViewPager extends ViewPager {

    private final CalendarConfig config;
    CalendarLayout calendarLayout;

    public MonthViewPager(Context context, CalendarConfig config) {
        super(context);
        this.config = config;
        setAdapter(new MonthAdapter());
    }

    /**
     * As tall as the rows of the month shown; a ViewPager would otherwise take all the height it
     * is offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int page = getCurrentItem();
        int height = CalendarUtil.getMonthHeight(CalendarUtil.getPageYear(page, config), CalendarUtil.getPageMonth(page),
                config.getItemHeight(), config.getWeekStartDay(), config.getWeekMode());
        // EXACTLY discards the height the parent offered, so the pager and its pages get exactly
        // the month's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only BaseMonthView children get the new selection, and invalidate makes each of them
            // redraw with it.
            if (child instanceof BaseMonthView) {
                ((BaseMonthView) child).setSelectedCalendar(config.getSelectedCalendar());
                child.invalidate();
            }
        }
    }

    void updateSchemes() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseView) {
                ((BaseView) child).refreshSchemes();
            }
        }
    }

    private final class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return CalendarUtil.getMonthPageCount(config);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so a page matches its key
            // by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view;
            try {
                // monthViewClass needs a public constructor taking a Context; any failure to find
                // or run it is rethrown as IllegalStateException with the class in the message.
                view = config.monthViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("cannot create month view " + config.monthViewClass, e);
            }
            view.monthViewPager = MonthViewPager.this;
            view.calendarLayout = calendarLayout;
            view.setup(config);
            view.setYearMonth(CalendarUtil.getPageYear(position, config), CalendarUtil.getPageMonth(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are not kept, so scrolling back to a removed month builds a new page through
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
