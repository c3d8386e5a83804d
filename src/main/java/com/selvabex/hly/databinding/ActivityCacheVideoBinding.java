/*
 * Abstract binding that exposes five views of its layout (two radio buttons, a text view, their
 * RadioGroup and a ViewPager2) as final fields, along with a bindable CacheVideoViewModel that the
 * concrete subclass reads when it binds.
 */
package com.selvabex.hly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvabex.hly.viewmodel.CacheVideoViewModel;

public abstract class ActivityCacheVideoBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton cachedRadio;

  @NonNull
  public final RadioButton cachingRadio;

  @NonNull
  public final AppCompatTextView manageText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public CacheVideoViewModel viewModel;

  /**
   * Views arrive in a fixed positional order that the subclass must match; ivClose and titleBar
   * are accepted but not stored, and _localFieldCount passes straight to ViewDataBinding.
   */
  public ActivityCacheVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cachedRadio, RadioButton cachingRadio, AppCompatTextView manageText,
      ImageView ivClose, RadioGroup radioGroup, ConstraintLayout titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cachedRadio = cachedRadio;
    this.cachingRadio = cachingRadio;
    this.manageText = manageText;
    this.radioGroup = radioGroup;
    this.viewPager = viewPager;
  }
}
