/*
 * Binds the loaded offline-cache screen to an OfflineCacheLoadedViewModel. An edit-mode flag
 * switches a label between the cancel and manage strings and shows or hides three views, a
 * select-all flag picks the checkbox icon, and two observable fields supply a background and the
 * summary text. Field callbacks and setViewModel only set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the bits under the instance lock, re-reads just the
 * dirty values, moves listeners to the current observables and writes only the views those bits
 * touch. Six views send clicks to handleClick, which routes each source id to one view-model call.
 */
package com.selvabex.hly.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selvabex.hly.viewmodel.OfflineCacheLoadedViewModel;

import com.selvabex.huileya.BR;
import app.drawable.DrawableIds;
import com.selvabex.huileya.R;
import app.drawable.StringIds;
import app.drawable.binding.callback.BindingClickListener;

/**
 * Implements ClickHandler so the six BindingClickListener objects built in the constructor can
 * call handleClick with their source id.
 */
public class ActivityOfflineCacheLoadedBindingImpl extends ActivityOfflineCacheLoadedBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // bits 0-3: observable fields of the view model, bit 4: view model, bit 5: full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Id-only views take slots 9–12, after the expression-bound views in slots 0–8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 9);
        sViewsWithIds.put(R.id.clCourse, 10);
        sViewsWithIds.put(R.id.rvCourse, 11);
        sViewsWithIds.put(R.id.rvChapter, 12);
    }

    public ActivityOfflineCacheLoadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots, 0–12, from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    public ActivityOfflineCacheLoadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of tracked observable fields, local ids 0–3 in onFieldChange.
        // tvSummary comes from slot 6, layoutButtons from 3, ivAction from 1, ivCheckbox from 4
        // and tvDelete from 5.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find each expression-bound view.
        this.tvSummary.setTag(null);
        this.layoutButtons.setTag(null);
        this.ivAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.ivCheckbox.setTag(null);
        this.tvDelete.setTag(null);
        // Ties this binding to the root view so the library can return it later for that view.
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Schedules the first full binding, which also attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit. Every mask in executeBindings (0x3f, 0x31, 0x32, 0x34,
            // 0x38, 0x20) includes it, so assigning it alone refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.selvabex.hly.viewmodel.OfflineCacheLoadedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selvabex.hly.viewmodel.OfflineCacheLoadedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in all four field masks, so a new view model re-reads every field and
            // moves each listener off the old view model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls: 0 editMode, 1 the select-all flag from
        // getSelectAll, 2 the background from getDeleteButtonBackground, 3 the status text from
        // getSelectedCountText. Each case sets dirty bit 1 << id.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAllCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3:
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelEditMode(androidx.databinding.ObservableBoolean ViewModelEditMode, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAllCheck(androidx.databinding.ObservableBoolean ViewModelAllCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes arriving mid-pass set new
        // bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineCacheLoadedViewModel viewModel = this.viewModel;
        SpannableStringBuilder viewModelStatusTextGet = null;
        Drawable viewModelBackgroundGet = null;
        Drawable ivCheckboxDrawable = null;
        String mboundView2Text = null;
        int mboundView7Visibility = 0;
        int layoutButtonsVisibility = 0;
        int mboundView8Visibility = 0;
        boolean viewModelEditModeGet = false;
        boolean viewModelAllCheckGet = false;
        ObservableBoolean viewModelEditMode = null;
        ObservableBoolean viewModelAllCheck = null;
        ObservableField<Drawable> viewModelBackground = null;
        ObservableField<SpannableStringBuilder> viewModelStatusText = null;

        // 0x3f covers bits 0–5. With none set, the view model is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is editMode (0x1) plus view model (0x10) plus full rebind (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
                // A null argument, when there is no view model, drops the slot 0 listener.
                // Otherwise the listener moves to the current field.
                updateRegistration(0, viewModelEditMode);

                if (viewModelEditMode != null) {
                    viewModelEditModeGet = viewModelEditMode.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelEditModeGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                // With editMode true, mboundView7 is VISIBLE, mboundView2 shows the cancel string,
                // layoutButtons is VISIBLE and mboundView8 is INVISIBLE. With false (or a missing
                // field) these become GONE, manage, INVISIBLE and VISIBLE. INVISIBLE keeps the
                // view's layout space, while GONE removes it.
                mboundView7Visibility = viewModelEditModeGet ? View.VISIBLE : View.GONE;
                mboundView2Text = viewModelEditModeGet ? mboundView2.getResources().getString(StringIds.cancel)
                        : mboundView2.getResources().getString(StringIds.manage);
                layoutButtonsVisibility = viewModelEditModeGet ? View.VISIBLE : View.INVISIBLE;
                mboundView8Visibility = viewModelEditModeGet ? View.INVISIBLE : View.VISIBLE;
            }

            // 0x32 is the select-all flag (0x2) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allCheck
                    viewModelAllCheck = viewModel.getSelectAll();
                }
                updateRegistration(1, viewModelAllCheck);

                if (viewModelAllCheck != null) {
                    viewModelAllCheckGet = viewModelAllCheck.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelAllCheckGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // A true flag loads ic_download_check_all and false loads ic_download_uncheck_all,
                // resolved against the checkbox's own context.
                ivCheckboxDrawable = AppCompatResources.getDrawable(ivCheckbox.getContext(),
                        viewModelAllCheckGet ? DrawableIds.ic_download_check_all : DrawableIds.ic_download_uncheck_all);
            }

            // 0x34 is the background field (0x4) plus the view-model and full-rebind bits. The
            // result goes to mboundView7, whose click runs deleteSelected.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.getDeleteButtonBackground();
                }
                updateRegistration(2, viewModelBackground);

                if (viewModelBackground != null) {
                    viewModelBackgroundGet = viewModelBackground.get();
                }
            }

            // 0x38 is the status-text field (0x8) plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getSelectedCountText();
                }
                updateRegistration(3, viewModelStatusText);

                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
        }
        // Each write mask matches its compute mask, so only freshly computed values reach the
        // views.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvSummary, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.layoutButtons.setVisibility(layoutButtonsVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // Runs only on a full rebind, because the final listener objects never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivAction.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.ivCheckbox.setOnClickListener(mCallback3);
            this.tvDelete.setOnClickListener(mCallback4);
        }
        // A null drawable, from a missing field or view model, clears mboundView7's background.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView7, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCheckbox, ivCheckboxDrawable);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The view model is read once per click. Every case is skipped while none is set.
        OfflineCacheLoadedViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        switch (sourceId) {
            // Source 1, from ivAction.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeActivity();
                }
                break;
            }
            // Source 2, from mboundView2, whose label shows cancel or manage depending on
            // editMode.
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleEditStatus();
                }
                break;
            }
            // Source 3, from ivCheckbox.
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.postSelectAllEvent();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.postSelectAllEvent();
                }
                break;
            }
            // Source 5, from mboundView7.
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteSelected();
                }
                break;
            }
            // Source 6, from mboundView8; the clicked view is passed on to the view model.
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.openOfflineCache(callbackArg_0);
                }
                break;
            }
            // Any unknown source id does nothing.
            default:
                break;
        }
    }
}
