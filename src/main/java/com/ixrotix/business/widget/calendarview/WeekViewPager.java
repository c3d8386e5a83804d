/*
 * A ViewPager of week pages driven by one shared CalendarConfig: CalendarUtil supplies the page
 * count and each page's days, and the height is fixed to one item row. Each page is created by
 * reflection from config.weekViewClass, given calendarLayout and config, and then filled with its
 * week. updateSelected and updateSchemes reach only the pages currently attached as children.
 */
package com.ixrotix.business.widget.calendarview;

// Stands in for the outside calendar library's week pager, which no registry here serves: one
// WeekView page per week between the config's first and last year.

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.drawable2.widget.calendar.CalendarConfig;
import app.drawable2.widget.calendar.CalendarUtil;

public final class WeekViewPager extends ViewPager {

    private final CalendarConfig config;
    CalendarLayout calendarLayout;

    public WeekViewPager(Context context, CalendarConfig config) {
        super(context);
        this.config = config;
        setAdapter(new WeekAdapter());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the month pager, the height does not depend on the page, because a week is always
        // one row of config.getItemHeight().
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(config.getItemHeight(), MeasureSpec.EXACTLY));
    }

    void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only WeekView children get the selection, while the scheme refresh below goes to any
            // BaseView.
            if (child instanceof WeekView) {
                ((WeekView) child).setSelectedCalendar(config.getSelectedCalendar());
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

    private final class WeekAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return CalendarUtil.getWeekPageCount(config);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            WeekView view;
            try {
                // weekViewClass needs a public Context constructor, and any failure to create it
                // becomes an IllegalStateException.
                view = config.weekViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalStateException("cannot create week view " + config.weekViewClass, e);
            }
            view.calendarLayout = calendarLayout;
            view.setup(config);
            // setWeekCalendars reads config to find the selected day, so it comes after setup.
            view.setWeekCalendars(CalendarUtil.getWeekCalendars(position, config));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // A removed page is rebuilt from scratch when its week is shown again.
            container.removeView((View) object);
        }
    }
}
