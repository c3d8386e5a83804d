/*
 * Declares an abstract ViewDataBinding whose constructor takes a FrameLayout and a NavigatorLayout
 * but passes only the component, root and field count upward.
 */
package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ixrotix.business.widget.navigation.NavigatorLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContent, NavigatorLayout nlBottom) {
    super(_bindingComponent, _root, _localFieldCount);
  }


}
