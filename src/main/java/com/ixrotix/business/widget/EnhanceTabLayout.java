/*
 * Wraps a material TabLayout inflated from a layout resource and restyles the tabs' custom views
 * on selection. The selected tab takes the selected text color, an optional bold face and a
 * visible indicator drawn with the configured resource, while the others revert to the normal
 * color and an invisible indicator. Styling values come from XML attributes read in init before
 * the tab mode is applied. setupWithViewPager adds a second selection listener that switches the
 * pager page and repeats the color and indicator styling over customViewList, so both listeners
 * run on a selection.
 */
package com.ixrotix.business.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.device.DisplayUtils;
import com.selvabex.huileya.R;

import app.drawable2.LayoutResources;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 可定制样式的TabLayout
 */
public class EnhanceTabLayout extends FrameLayout {
    //tab指示器资源
    public int tabIndicatorRes;
    //tab文字颜色
    public int tabTextColor;
    //tab选中时文字颜色
    public int tabSelectTextColor;
    //tab模式 1 固定，其他为滚动
    public int tabMode;
    //选中时是否加粗
    public boolean boldSelect;

    /**
     * Starts empty in init. The pager listener styles only the views held here and does nothing
     * while the list is empty.
     */
    public List<View> customViewList;
    public TabLayout tabLayout;

    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * readAttributes must come first, since it fills the tab mode and every color the listener
     * below uses.
     */
    public final void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        List<String> tabTitleList = new ArrayList<>();
        customViewList = new ArrayList<>();
        // With attachToRoot true the inflater returns this layout itself, so the lookup searches
        // the inflated children.
        View tabRootView = LayoutInflater.from(getContext()).inflate(LayoutResources.enhance_tab_layout, this, true);
        tabLayout = tabRootView.findViewById(R.id.enhance_tab_view);
        // Only 1 gives fixed tabs. The attribute default of 2, or any other value, gives
        // scrollable tabs.
        tabLayout.setTabMode(tabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Walks every tab rather than only the old and new ones, so each selection resets
                // all tabs to a consistent state.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    View currentCustomView = tabAt.getCustomView();
                    if (currentCustomView == null) {
                        // The first tab without a custom view ends the whole pass, so tabs after
                        // it keep their previous styling.
                        return;
                    }
                    TextView tabTitle = currentCustomView.findViewById(R.id.tab_item_text);
                    View tabItemIndicator = currentCustomView.findViewById(R.id.tab_item_indicator);

                    if (i == tab.getPosition()) {
                        tabTitle.setTextColor(tabSelectTextColor);
                        // The typeface is touched only when boldSelect is on; otherwise the face
                        // the tab view already has is left as is.
                        if (boldSelect) {
                            tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                        tabItemIndicator.setBackgroundResource(tabIndicatorRes);
                        tabItemIndicator.setVisibility(View.VISIBLE);
                    } else {
                        if (boldSelect) {
                            tabTitle.setTypeface(Typeface.DEFAULT);
                        }
                        tabTitle.setTextColor(tabTextColor);
                        tabItemIndicator.setVisibility(View.INVISIBLE);
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * When an attribute is absent, the indicator resource defaults to colorAccent and the text
     * color to #666666. The selected color defaults to colorAccent, the mode to 2 (scrollable) and
     * bold to off.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        // Read as a resource id rather than a color, because the listeners pass it to
        // setBackgroundResource.
        tabIndicatorRes = attributes.getResourceId(R.styleable.EnhanceTabLayout_tabIndicatorDrawableRes, R.color.colorAccent);
        tabTextColor = attributes.getColor(R.styleable.EnhanceTabLayout_tabTextColor, Color.parseColor("#666666"));
        tabSelectTextColor = attributes.getColor(R.styleable.EnhanceTabLayout_tabSelectTextColor, context.getResources().getColor(R.color.colorAccent));
        //以下尺寸读取后暂未使用
        int indicatorHeight = attributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorHeight, 1);
        int indicatorWidth = attributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabIndicatorWidth, 0);
        int textSize = attributes.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tabTextSize, DisplayUtils.INSTANCE.dpToPxInt(context, 13));
        tabMode = attributes.getInt(R.styleable.EnhanceTabLayout_tab_Mode, 2);
        boldSelect = attributes.getBoolean(R.styleable.EnhanceTabLayout_boldSelect, false);
        // The TypedArray must be recycled after the last read, and it must not be read afterwards.
        attributes.recycle();
    }

    public List<View> getCustomViewList() {
        return customViewList;
    }

    /**
     * Holds the layout through a weak reference, so a listener kept by the TabLayout does not by
     * itself keep this layout alive.
     */
    public static class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {

        public final ViewPager pager;
        public final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerTabListener(ViewPager pager, EnhanceTabLayout layout) {
            this.pager = pager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The page switch happens before any styling, so it still occurs when the custom view
            // list is empty.
            pager.setCurrentItem(tab.getPosition());

            EnhanceTabLayout layout = layoutRef.get();
            if (layoutRef == null) {
                return;
            }
            List<View> customViewList = layout.getCustomViewList();
            if (customViewList == null || customViewList.size() == 0) {
                return;
            }
            for (int i = 0; i < customViewList.size(); i++) {
                View currentCustomView = customViewList.get(i);
                // A null entry stops the loop and leaves later views unstyled. Unlike the listener
                // from init, this one never changes the typeface.
                if (currentCustomView == null) {
                    return;
                }
                TextView tabTitle = currentCustomView.findViewById(R.id.tab_item_text);
                View tabItemIndicator = currentCustomView.findViewById(R.id.tab_item_indicator);
                if (i == tab.getPosition()) {
                    tabTitle.setTextColor(layout.tabSelectTextColor);
                    tabItemIndicator.setBackgroundResource(layout.tabIndicatorRes);
                    tabItemIndicator.setVisibility(View.VISIBLE);
                } else {
                    tabTitle.setTextColor(layout.tabTextColor);
                    tabItemIndicator.setVisibility(View.INVISIBLE);
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * The listener is added alongside the one from init rather than replacing it.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

}
