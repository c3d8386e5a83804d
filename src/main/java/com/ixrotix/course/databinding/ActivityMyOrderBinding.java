/*
 * Declares an abstract ViewDataBinding whose constructor takes an ImageView, a TabLayout, a
 * TextView and a ViewPager, passing only the component, root and field count on to
 * ViewDataBinding.
 */
package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyOrderBinding extends ViewDataBinding {

  public ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, TabLayout tabLayout, TextView titleText, ViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
  }


}
