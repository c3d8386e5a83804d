/*
 * Abstract base binding that exposes one @Bindable OfflineCacheViewModel field. The constructor
 * forwards only the component, root and local field count to ViewDataBinding.
 */
package com.selvabex.hly.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.viewmodel.OfflineCacheViewModel;

public abstract class FragmentOfflineCacheVideoBinding extends ViewDataBinding {
  @Bindable
  public OfflineCacheViewModel viewModel;

  public FragmentOfflineCacheVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout empty, TextView iconEdit, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
