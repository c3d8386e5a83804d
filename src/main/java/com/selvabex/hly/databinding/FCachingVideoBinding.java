/*
 * Declares the typed handle for the caching-video layout, with title, icon, subtitle and status
 * views kept as final fields and two bindable view models. A subclass passes in the views it
 * mapped. The constructor forwards the binding component, the root and the count of observable
 * fields to ViewDataBinding.
 */
package com.selvabex.hly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.viewmodel.CacheVideoViewModel;
import com.selvabex.hly.viewmodel.CachingVideoViewModel;

public abstract class FCachingVideoBinding
        extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView statusText;
  /**
   * Plain field; writing it does not by itself schedule a rebind of the views.
   */
  @Bindable
  protected CacheVideoViewModel mCacheVideoViewModel;
  @Bindable
  protected CachingVideoViewModel mCachingVideoViewModel;

  public FCachingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout bottomLayout,
      ImageView icon, RecyclerView rvCached, ImageView iconView, TextView subtitleText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }
}
