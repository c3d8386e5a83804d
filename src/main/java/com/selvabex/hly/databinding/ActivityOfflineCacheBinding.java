/*
 * Holds view references from an inflated layout and an OfflineCacheViewModel slot for an abstract
 * data binding, whose constructor stores the views it is given.
 */
package com.selvabex.hly.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.viewmodel.OfflineCacheViewModel;

public abstract class ActivityOfflineCacheBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView downloadingText;

  @NonNull
  public final TextView downloadedText;

  @NonNull
  public final ConstraintLayout clLeap;

  @NonNull
  public final TextView tvSelectedDownloaded;

  @NonNull
  public final TextView tvSelectedDragOut;

  @Bindable
  protected OfflineCacheViewModel mViewModel;

  public ActivityOfflineCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout container, ConstraintLayout topLayout,
      TextView downloadingText, RecyclerView rvDownloading, RecyclerView rvDownloaded,
      TextView downloadedText) {
    // Passes the local observable field count on to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.downloadingText = downloadingText;
    this.downloadedText = downloadedText;
    // clLeap, tvSelectedDownloaded and tvSelectedDragOut receive the same objects as
    // constraintLayout, downloadingText and downloadedText, so each pair refers to one view.
    this.clLeap = constraintLayout;
    this.tvSelectedDownloaded = downloadingText;
    this.tvSelectedDragOut = downloadedText;
  }
}
