/*
 * Declares an abstract ViewDataBinding whose constructor takes a TabLayout and a ViewPager,
 * passing only the component, root and field count upward.
 */
package com.ixrotix.course.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyQaServiceBinding extends ViewDataBinding {

  public ActivityMyQaServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tab, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
  }


}
