/*
 * Concrete binding that pushes CacheVideoViewModel state into its layout and sends the manage
 * text's click back to the model. Setting the model, calling invalidateAll, or a change in any of
 * three observable fields sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. The two counts
 * become the radio labels, the edit-mode flag picks the manage text and hides or shows
 * mboundView2, and the adapter and radio/pager wiring go to static helpers on CacheVideoActivity.
 */
package com.selvabex.hly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvabex.hly.cache.CacheVideoActivity;
import com.selvabex.hly.cache.adapter.FragmentPagerAdapter;
import com.selvabex.hly.viewmodel.CacheVideoViewModel;

import com.selvabex.huileya.BR;
import app.drawable.StringIds;
import com.selvabex.huileya.R;
import app.drawable.binding.callback.BindingClickListener;

public class ActivityCacheVideoBindingImpl extends ActivityCacheVideoBinding implements BindingClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView2;

  @NonNull
  public final LinearLayout mboundView0;

  @Nullable
  public final android.view.View.OnClickListener mCallback22;

  static {
    sIncludes = null;
    // Views 7 and 8 are found by their ids, and mapBindings puts them at those indexes of the
    // array the constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 7);
    sViewsWithIds.put(R.id.ivClose, 8);
  }

  public ActivityCacheVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots cover indexes 0 to 8; indexes 7 and 8 come through sViewsWithIds, and the rest
    // come from the layout's bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityCacheVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observable slots this binding registers, matching local ids 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (ImageView) bindings[8]
        , (RadioGroup) bindings[3]
        , (ConstraintLayout) bindings[7]
        , (ViewPager2) bindings[6]
        );
    // Each view's tag is cleared after mapping, and setRootTag then stores this binding on the
    // root so it can be found again from the view.
    this.cachedRadio.setTag(null);
    this.cachingRadio.setTag(null);
    this.manageText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.radioGroup.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to handleClick, which ignores it because this is the only click
    // callback.
    mCallback22 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned, not ORed, because 0x10 is part of every mask in executeBindings,
        // so this one bit already makes each block run.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, and an object of the wrong type
    // throws ClassCastException at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((CacheVideoViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable CacheVideoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 rereads everything derived from the model but skips the 0x10-only block, so the
      // click listener and bindRadioGroup are not set again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the cached
    // count, 1 is manage state and 2 is the video count; returning true tells ViewDataBinding to
    // schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCachedCount((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelManageState((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelCachingCount((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelCachedCount(androidx.databinding.ObservableInt ViewModelCachedCount, int fieldId) {
    // ObservableInt reports its changes with BR._all, so this is the only id acted on; bit 0x1
    // then rebinds the cached label.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelManageState(androidx.databinding.ObservableBoolean ViewModelManageState, int fieldId) {
    // Bit 0x2 rebinds the manage text and the visibility of mboundView2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCachingCount(androidx.databinding.ObservableInt ViewModelCachingCount, int fieldId) {
    // Bit 0x4 rebinds the caching label.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock before binding starts, so a change that
      // arrives during this pass sets new bits instead of being wiped out at the end.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelManageTextViewAndViewModelManageStateGoneView2ViewVISIBLE = 0;
    CacheVideoViewModel viewModel = this.viewModel;
    java.lang.String viewModelCachedCountGetAppResourcesGetStringIdcached1 = null;
    FragmentPagerAdapter adapter = null;
    java.lang.String viewModelManageStateGetManageTextViewString = null;
    boolean viewModelManageStateGet = false;
    java.lang.String viewModelCachingCountGetAppResourcesGetStringIdcaching2 = null;
    androidx.databinding.ObservableInt viewModelCachedCount = null;
    int viewModelCachedCountGet = 0;
    int viewModelCachingCountGet = 0;
    androidx.databinding.ObservableBoolean viewModelManageState = null;
    androidx.databinding.ObservableInt viewModelCachingCount = null;

    // Each mask joins a field bit with 0x8 (model replaced) and 0x10 (full refresh); after
    // setViewModel the flags are 0x8, so 0x18, 0x19, 0x1a and 0x1c all match, while a change to
    // the video count alone (0x4) enters only the 0x1c block.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x18L) != 0) {

        if (viewModel != null) {
          // read viewModel.adapter
          adapter = viewModel.getAdapter();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.cachedCount
          viewModelCachedCount = viewModel.getSelectedCount();
        }
        // This is called even with null so that slot 0 always follows the current model's counter
        // and drops any earlier one.
        updateRegistration(0, viewModelCachedCount);


        if (viewModelCachedCount != null) {
          // read viewModel.cachedCount.get()
          viewModelCachedCountGet = viewModelCachedCount.get();
        }


        // The count is formatted into the StringIds.cached text; with no model or no counter it
        // stays 0.
        viewModelCachedCountGetAppResourcesGetStringIdcached1 = cachedRadio.getResources().getString(StringIds.cached, Integer.valueOf(viewModelCachedCountGet));
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.manageState
          viewModelManageState = viewModel.getEditMode();
        }
        updateRegistration(1, viewModelManageState);


        if (viewModelManageState != null) {
          // read viewModel.manageState.get()
          viewModelManageStateGet = viewModelManageState.get();
        }
        if((dirtyFlags & 0x1aL) != 0) {
          if(viewModelManageStateGet) {
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x20L;
              dirtyFlags |= 0x80L;
          }
        }
        // read viewModel.manageState.get() ? @string/cancel : @string/manage
        viewModelManageStateGetManageTextViewString = manageText.getResources().getString((viewModelManageStateGet) ? (StringIds.cancel) : (StringIds.manage));
        // read viewModel.manageState.get() ? View.GONE : View.VISIBLE
        viewModelManageTextViewAndViewModelManageStateGoneView2ViewVISIBLE = ((viewModelManageStateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.videoCount
          viewModelCachingCount = viewModel.getVideoCount();
        }
        updateRegistration(2, viewModelCachingCount);


        if (viewModelCachingCount != null) {
          // read viewModel.videoCount.get()
          viewModelCachingCountGet = viewModelCachingCount.get();
        }


        // As with the cached label, a missing model or counter puts 0 into the StringIds.caching
        // text.
        viewModelCachingCountGetAppResourcesGetStringIdcaching2 = cachingRadio.getResources().getString(StringIds.caching, Integer.valueOf(viewModelCachingCountGet));
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cachedRadio, viewModelCachedCountGetAppResourcesGetStringIdcached1);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cachingRadio, viewModelCachingCountGetAppResourcesGetStringIdcaching2);
    }
    // This runs only on a full refresh, because the click listener and bindRadioGroup use no model
    // data.
    if ((dirtyFlags & 0x10L) != 0) {

      this.manageText.setOnClickListener(mCallback22);
      CacheVideoActivity.bindRadioGroup(this.viewPager, this.radioGroup);
    }
    // Example: when manageState is true, the text reads cancel and mboundView2 is GONE; when it is
    // false, the text reads manage and mboundView2 is VISIBLE.
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manageText, viewModelManageStateGetManageTextViewString);
      this.mboundView2.setVisibility(viewModelManageTextViewAndViewModelManageStateGoneView2ViewVISIBLE);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The model may be null here, and so may the adapter read from it; both helpers then receive
      // null.
      CacheVideoActivity.bindRadioGroupWithPager(this.radioGroup, this.viewPager, viewModel);
      CacheVideoActivity.bindPagerAdapter(this.viewPager, adapter);
    }
  }

  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    CacheVideoViewModel viewModel = this.viewModel;


    // A click with no model bound does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.toggleEditMode();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel.cachedCount
    flag 1 (0x2L): viewModel.manageState
    flag 2 (0x4L): viewModel.videoCount
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
    flag 5 (0x20L): viewModel.manageState.get() ? @string/cancel : @string/manage
    flag 6 (0x40L): viewModel.manageState.get() ? @string/cancel : @string/manage
    flag 7 (0x80L): viewModel.manageState.get() ? View.GONE : View.VISIBLE
    flag 8 (0x100L): viewModel.manageState.get() ? View.GONE : View.VISIBLE
  flag mapping end*/
}
