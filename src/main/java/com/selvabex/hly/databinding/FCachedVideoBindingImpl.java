/*
 * Binds two view models to the cached-video layout by watching their observable fields and turning
 * each change into a bit in mDirtyFlags. On executeBindings, only the texts, visibilities,
 * drawables and backgrounds whose bits are set are recomputed. The constructor maps the views,
 * clears their tags, creates three click listeners and calls invalidateAll, so the first pass
 * binds everything. Setters and field callbacks only set bits and request a rebind.
 * executeBindings takes and clears those bits under the lock and re-registers the observables.
 * Clicks go through handleClick, which reads the view model at click time.
 */
package com.selvabex.hly.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel;
import com.selvabex.hly.viewmodel.CacheVideoViewModel;

import com.selvabex.huileya.BR;
import app.drawable.DrawableIds;
import app.drawable.StringIds;
import com.selvabex.huileya.R;
import app.drawable.binding.callback.BindingClickListener;

public class FCachedVideoBindingImpl extends FCachedVideoBinding implements
    BindingClickListener.ClickHandler {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rvCached, 8);
    sViewsWithIds.put(R.id.icon, 9);
    sViewsWithIds.put(R.id.bottomCl, 10);
  }

  /**
   * Each listener forwards to handleClick with its own source id: mCallback7 uses 1, mCallback6
   * uses 2 and mCallback8 uses 3.
   */
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback8;
  public final android.view.View.OnClickListener mCallback7;
  /**
   * Set of pending work. Bits 0x1 to 0x40 match local field ids 0 to 6, 0x80 and 0x100 mark the
   * two view-model variables, and 0x200 means rebind everything. The initial -1 is replaced by
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  public final android.widget.TextView mboundView2;
  @NonNull
  public final android.widget.TextView mboundView7;

  public FCachedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 11 slots: the tagged views in tag order, then the id-only views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FCachedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 7 is the number of observables this binding can register, as local ids 0 to 6, the same ids
    // used by onFieldChange and updateRegistration.
    super(bindingComponent, root, 7
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
    );
    // Clears the tags left by layout mapping. setRootTag then tags the root with this binding.
    this.statusText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[6];
    this.mboundView2.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.toolbarLayout.setTag(null);
    this.selectAllIcon.setTag(null);
    this.deleteText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new BindingClickListener(this, 2);
    mCallback8 = new BindingClickListener(this, 3);
    mCallback7 = new BindingClickListener(this, 1);
    // Sets only 0x200, which every mask in executeBindings includes, so the first pass computes
    // every value and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel alreadyCachedVideoViewModel = this.alreadyCachedVideoViewModel;
        boolean alreadyCachedVideoViewModelJavaLangObjectNull = false;

        alreadyCachedVideoViewModelJavaLangObjectNull = (alreadyCachedVideoViewModel) != (null);
        if (alreadyCachedVideoViewModelJavaLangObjectNull) {

          alreadyCachedVideoViewModel.toggleSelectAll();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel alreadyCachedVideoViewModel = this.alreadyCachedVideoViewModel;
        boolean alreadyCachedVideoViewModelJavaLangObjectNull = false;

        alreadyCachedVideoViewModelJavaLangObjectNull = (alreadyCachedVideoViewModel) != (null);
        if (alreadyCachedVideoViewModelJavaLangObjectNull) {

          alreadyCachedVideoViewModel.toggleSelectAll();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel alreadyCachedVideoViewModel = this.alreadyCachedVideoViewModel;
        boolean alreadyCachedVideoViewModelJavaLangObjectNull = false;

        alreadyCachedVideoViewModelJavaLangObjectNull = (alreadyCachedVideoViewModel) != (null);
        if (alreadyCachedVideoViewModelJavaLangObjectNull) {

          alreadyCachedVideoViewModel.deleteSelected();
        }
        break;
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.cacheVideoViewModel == variableId) {
      setCacheVideoViewModel((com.selvabex.hly.viewmodel.CacheVideoViewModel) variable);
    } else if (BR.alreadyCachedVideoViewModel == variableId) {
      setAlreadyCachedVideoViewModel((com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting bit 0x80 makes the next pass read usedSpace, totalSpace and editMode from the new
   * model and move the observable registrations over to it.
   */
  public void setCacheVideoViewModel(@Nullable com.selvabex.hly.viewmodel.CacheVideoViewModel cacheVideoViewModel) {
    this.cacheVideoViewModel = cacheVideoViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.cacheVideoViewModel);
    super.requestRebind();
  }

  /**
   * Setting bit 0x100 makes the next pass read editMode, allChecked, deleteButtonBackground and
   * selectedHint from the new model and register on them.
   */
  public void setAlreadyCachedVideoViewModel(@Nullable com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel alreadyCachedVideoViewModel) {
    this.alreadyCachedVideoViewModel = alreadyCachedVideoViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.alreadyCachedVideoViewModel);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x200 on its own already selects every branch.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onchangeAlreadyCachedVideoViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1:
        return onchangeCacheVideoViewModelUsedSpace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2:
        return onchangeCacheVideoViewModelTotalSpace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3:
        return onchangeAlreadyCachedVideoViewModelAllChecked((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4:
        return onchangeCacheVideoViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5:
        return onchangeAlreadyCachedVideoViewModelDeleteButtonBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 6:
        return onchangeAlreadyCachedVideoViewModelSelectedHint((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
    }
    return false;
  }

  public final boolean onchangeAlreadyCachedVideoViewModelEditMode(androidx.databinding.ObservableBoolean AlreadyCachedVideoViewModelEditMode,
      int fieldId) {
    // Only BR._all marks bit 0x1 here; any other fieldId leaves the binding untouched.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onchangeCacheVideoViewModelUsedSpace(androidx.databinding.ObservableField<java.lang.String> CacheVideoViewModelUsedSpace,
      int fieldId) {
    // Bit 0x2 reaches the storage text through mask 0x286.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onchangeCacheVideoViewModelTotalSpace(androidx.databinding.ObservableField<java.lang.String> CacheVideoViewModelTotalSpace,
      int fieldId) {
    // Bit 0x4 also feeds the storage text through mask 0x286.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onchangeAlreadyCachedVideoViewModelAllChecked(androidx.databinding.ObservableBoolean AlreadyCachedVideoViewModelAllChecked,
      int fieldId) {
    // Bit 0x8 selects the 0x308 branch, which swaps the select-all icon.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  public final boolean onchangeCacheVideoViewModelEditMode(androidx.databinding.ObservableBoolean CacheVideoViewModelEditMode,
      int fieldId) {
    // Bit 0x10 drives the three visibilities under mask 0x290.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public final boolean onchangeAlreadyCachedVideoViewModelDeleteButtonBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> AlreadyCachedVideoViewModelDeleteButtonBackground,
      int fieldId) {
    // Bit 0x20 re-reads the background of mboundView2 under mask 0x320.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public final boolean onchangeAlreadyCachedVideoViewModelSelectedHint(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> AlreadyCachedVideoViewModelSelectedHint,
      int fieldId) {
    // Bit 0x40 re-reads the hint shown in statusText under mask 0x340.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together under the lock means a change that arrives during
    // this pass sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CacheVideoViewModel cacheVideoViewModel = this.cacheVideoViewModel;
    AlreadyCachedVideoViewModel alreadyCachedVideoViewModel = this.alreadyCachedVideoViewModel;
    int editPanelVisibility = 0;
    String storageStateText;
    int editModeVisibility;
    int normalModeVisibility;

    // 0x296 is 0x200, 0x80, 0x10, 0x4 and 0x2, which together cover every value taken from
    // cacheVideoViewModel.
    if ((dirtyFlags & 0x296L) != 0) {
      if ((dirtyFlags & 0x286L) != 0) {
        ObservableField<String> usedSpace = null;
        ObservableField<String> totalSpace = null;
        if (cacheVideoViewModel != null) {
          usedSpace = cacheVideoViewModel.getUsedSpace();
          totalSpace = cacheVideoViewModel.getTotalSpace();
        }
        // updateRegistration moves listening from any earlier observable to the current one, or
        // drops it when the current one is null, so later set calls reach onFieldChange.
        updateRegistration(1, usedSpace);
        updateRegistration(2, totalSpace);
        String usedSpaceGet = usedSpace != null ? usedSpace.get() : null;
        String totalSpaceGet = totalSpace != null ? totalSpace.get() : null;
        // Both values are passed as format arguments of storage_state. Either one is null when the
        // model or its field is absent.
        storageStateText = mboundView7.getResources().getString(StringIds.storage_state, usedSpaceGet, totalSpaceGet);
      } else {
        storageStateText = null;
      }
      if ((dirtyFlags & 0x290L) != 0) {
        ObservableBoolean editMode = null;
        if (cacheVideoViewModel != null) {
          editMode = cacheVideoViewModel.getEditMode();
        }
        updateRegistration(4, editMode);
        boolean editModeGet = false;
        if (editMode != null) {
          editModeGet = editMode.get();
        }
        if (editModeGet) {
          dirtyFlags |= 0x800L | 0x8000L;
        } else {
          dirtyFlags |= 0x400L | 0x4000L;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. With edit mode on, mboundView2 and toolbarLayout
        // are shown and mboundView7 is hidden; with it off, the reverse.
        editModeVisibility = ((editModeGet) ? (0) : (8));
        normalModeVisibility = ((editModeGet) ? (8) : (0));
      } else {
        // These defaults are never applied, because the views they feed are only updated under the
        // same 0x290 mask.
        normalModeVisibility = 0;
        editModeVisibility = 0;
      }
    } else {
      normalModeVisibility = 0;
      storageStateText = null;
      editModeVisibility = 0;
    }

    Drawable selectAllDrawable;
    Drawable deleteButtonBackgroundGet;
    SpannableStringBuilder selectedHintGet;
    // 0x369 is 0x200, 0x100, 0x40, 0x20, 0x8 and 0x1, which together cover every value taken from
    // alreadyCachedVideoViewModel.
    if ((dirtyFlags & 0x369L) != 0) {
      if ((dirtyFlags & 0x301L) != 0) {
        ObservableBoolean editMode = null;
        if (alreadyCachedVideoViewModel != null) {
          editMode = alreadyCachedVideoViewModel.getEditMode();
        }
        updateRegistration(0, editMode);
        boolean editModeGet = false;
        if (editMode != null) {
          editModeGet = editMode.get();
        }
        dirtyFlags |= editModeGet ? 0x20000L : 0x10000L;
        // A null view model reads as edit mode off, so mboundView1 gets 8 and is hidden.
        editPanelVisibility = ((editModeGet) ? (0) : (8));
      }
      if ((dirtyFlags & 0x308L) != 0) {
        ObservableBoolean allChecked = null;
        if (alreadyCachedVideoViewModel != null) {
          allChecked = alreadyCachedVideoViewModel.getAllChecked();
        }
        updateRegistration(3, allChecked);
        boolean allCheckedGet = false;
        if (allChecked != null) {
          allCheckedGet = allChecked.get();
        }
        dirtyFlags |= allCheckedGet ? 0x2000L : 0x1000L;
        // For example, allChecked true loads ic_download_check_all, while false or a missing model
        // loads ic_download_uncheck_all, resolved against the icon's context.
        selectAllDrawable = AppCompatResources.getDrawable(selectAllIcon.getContext(),
            allCheckedGet ? DrawableIds.ic_download_check_all : DrawableIds.ic_download_uncheck_all);
      } else {
        selectAllDrawable = null;
      }
      if ((dirtyFlags & 0x320L) != 0) {
        ObservableField<Drawable> deleteButtonBackground = null;
        if (alreadyCachedVideoViewModel != null) {
          deleteButtonBackground = alreadyCachedVideoViewModel.getDeleteButtonBackground();
        }
        updateRegistration(5, deleteButtonBackground);
        deleteButtonBackgroundGet = deleteButtonBackground != null ? deleteButtonBackground.get() : null;
      } else {
        deleteButtonBackgroundGet = null;
      }
      if ((dirtyFlags & 0x340L) != 0) {
        ObservableField<SpannableStringBuilder> selectedHint = null;
        if (alreadyCachedVideoViewModel != null) {
          selectedHint = alreadyCachedVideoViewModel.getSelectedHint();
        }
        updateRegistration(6, selectedHint);
        selectedHintGet = selectedHint != null ? selectedHint.get() : null;
      } else {
        selectedHintGet = null;
      }
    } else {
      selectAllDrawable = null;
      deleteButtonBackgroundGet = null;
      selectedHintGet = null;
    }

    // Each view is written only under the same mask that computed its value above, so a value
    // skipped in this pass is never written out as null.
    if ((dirtyFlags & 0x340L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, selectedHintGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {
      this.mboundView1.setVisibility(editPanelVisibility);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView2, deleteButtonBackgroundGet);
    }
    // Listeners are attached only under 0x200. They need not change when the view models change,
    // because handleClick reads the current model at click time. mboundView2 gets id 3,
    // selectAllIcon id 1 and deleteText id 2.
    if ((dirtyFlags & 0x200L) != 0) {
      this.mboundView2.setOnClickListener(mCallback8);
      this.selectAllIcon.setOnClickListener(mCallback7);
      this.deleteText.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x290L) != 0) {
      this.mboundView2.setVisibility(editModeVisibility);
      this.mboundView7.setVisibility(normalModeVisibility);
      this.toolbarLayout.setVisibility(editModeVisibility);
    }
    if ((dirtyFlags & 0x286L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView7, storageStateText);
    }
    if ((dirtyFlags & 0x308L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.selectAllIcon, selectAllDrawable);
    }
  }
}
