/*
 * Declares the typed handle for the cached-video layout. A subclass passes in the views it mapped
 * from the layout, and four of them are kept as final fields. Two bindable slots hold the view
 * models whose values drive those views.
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

import com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel;
import com.selvabex.hly.viewmodel.CacheVideoViewModel;

public abstract class FCachedVideoBinding
        extends ViewDataBinding {

  @NonNull
  public final TextView statusText;
  @NonNull
  public final ConstraintLayout toolbarLayout;
  @NonNull
  public final ImageView selectAllIcon;
  @NonNull
  public final TextView deleteText;
  /**
   * Writing this field directly does not schedule a rebind. The subclass setter stores the value
   * and then flags the change so that the views are refreshed.
   */
  @Bindable
  public CacheVideoViewModel cacheVideoViewModel;
  @Bindable
  public AlreadyCachedVideoViewModel alreadyCachedVideoViewModel;

  public FCachedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, TextView statusText, ImageView icon,
      ConstraintLayout toolbarLayout, RecyclerView rvCached, ImageView selectAllIcon,
      TextView deleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.toolbarLayout = toolbarLayout;
    this.selectAllIcon = selectAllIcon;
    this.deleteText = deleteText;
  }
}
