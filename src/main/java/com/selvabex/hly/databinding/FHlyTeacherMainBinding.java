/*
 * Abstract base binding for a layout with a RecyclerView and a BetterViewPager. The constructor
 * keeps both views and passes the component, root and local field count to ViewDataBinding. The
 * four @Bindable fields hold what FHlyTeacherMainBindingImpl's setters store and its
 * executeBindings applies.
 */
package com.selvabex.hly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.hly.teacher.HLYTeacherMainFragment;
import com.ixrotix.business.widget.BetterViewPager;

public abstract class FHlyTeacherMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BetterViewPager viewPager;

  @Bindable
  public PagerAdapter mPagerAdapter;

  /**
   * Set through setOnPageChangeListener and passed to bindPageChangeListener for the pager.
   */
  @Bindable
  public ViewPager.OnPageChangeListener mListener;

  @Bindable
  public HLYTeacherMainFragment.TeacherMainAdapter mAdapter;

  @Bindable
  public LinearLayoutManager mLayoutManager;

  public FHlyTeacherMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, BetterViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }
}
