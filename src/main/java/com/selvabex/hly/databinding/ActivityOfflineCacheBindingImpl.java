/*
 * Binds the offline-cache screen to an OfflineCacheViewModel. The view model's observable fields
 * drive the texts, the colours and a left drawable, and two views send clicks back to it. Field
 * callbacks and setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits under the instance lock, re-reads only the view-model values
 * whose bits are set, moves its change listeners onto them, and then writes just the affected
 * views. Clicks reach handleClick through BindingClickListener instances, and each carries a
 * source id that maps to one view-model action.
 */
package com.selvabex.hly.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selvabex.hly.viewmodel.OfflineCacheViewModel;

import com.selvabex.huileya.BR;
import app.drawable.BindingAdapters;
import com.selvabex.huileya.R;

import app.drawable.StringIds;
import app.drawable.binding.callback.BindingClickListener;

/**
 * Implements ClickHandler so the two BindingClickListener objects built in the constructor can
 * call handleClick with their source id.
 */
public class ActivityOfflineCacheBindingImpl extends ActivityOfflineCacheBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    // bits 0-4: observable fields of the view model, bit 5: view model, bit 6: full rebind
    public long mDirtyFlags = -1L;

    static {
        // No included sub-layouts, so mapBindings receives null for them.
        sIncludes = null;

        // Maps ids of views that carry no binding expressions to their slots in the bindings
        // array. Slots 5–8 sit after the expression-bound views in slots 0–4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDefinition, 5);
        sViewsWithIds.put(R.id.clCourse, 6);
        sViewsWithIds.put(R.id.rvCourse, 7);
        sViewsWithIds.put(R.id.rvChapter, 8);
    }

    /**
     * mapBindings walks the view tree under root and fills an array of 9 slots: the five tagged
     * views 0–4 plus the four id-only views 5–8.
     */
    public ActivityOfflineCacheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    public ActivityOfflineCacheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding tracks, matching local field ids
        // 0–4 in onFieldChange. The casts pick views from the bindings array in the order the base
        // constructor declares its parameters.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to find these views, leaving the tag
        // property free for other use.
        this.clLeap.setTag(null);
        this.tvSelectedDownloaded.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSelectedDragOut.setTag(null);
        // Ties this binding to the root view so the library can return it later for that view.
        setRootTag(root);
        // listeners
        mCallback13 = new BindingClickListener(this, 2);
        mCallback12 = new BindingClickListener(this, 1);
        // Schedules the first full binding so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit instead of OR-ing it in. Every mask tested in
            // executeBindings (0x7f, 0x61, 0x62, 0x64, 0x78, 0x40) includes 0x40, so this single
            // bit re-reads every field and re-attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        // Defers the work to a later executeBindings pass rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Other ids return false so the caller knows the
        // value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.selvabex.hly.viewmodel.OfflineCacheViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selvabex.hly.viewmodel.OfflineCacheViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every field mask in executeBindings. A new view model therefore
            // re-reads all five fields, and updateRegistration moves the listeners off the old
            // view model's observables.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding know the bindable viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration: 0
        // definitionText, 1 selectionSummary, 2 emptySelection, 3 titleText, 4 subtitleText. Each
        // case sets the matching dirty bit 1 << id.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDefinitionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSelectionSummary((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 2:
                return onChangeViewModelEmptySelection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelDefinitionText(androidx.databinding.ObservableField<java.lang.String> ViewModelDefinitionText, int fieldId) {
        // Only BR._all (a change to the whole observable value) marks the field dirty. Returning
        // true tells the base class to schedule a rebind, while false leaves the change ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSelectionSummary(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelSelectionSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmptySelection(androidx.databinding.ObservableBoolean ViewModelEmptySelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a field change that arrives during
        // this pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineCacheViewModel viewModel = mViewModel;
        String viewModelDefinitionTextGet = null;
        SpannableStringBuilder viewModelSelectionSummaryGet = null;
        int viewModelDrawable = 0;
        boolean viewModelEmptySelectionGet = false;
        boolean notEmptySelection = false;
        int clLeapBackgroundColor = 0;
        int tvSelectedDownloadedTextColor = 0;
        int tvSelectedDragOutTextColor = 0;
        String storageStateText = null;
        ObservableField<String> viewModelDefinitionText = null;
        ObservableField<SpannableStringBuilder> viewModelSelectionSummary = null;
        ObservableBoolean viewModelEmptySelection = null;
        ObservableField<String> viewModelTitleText = null;
        ObservableField<String> viewModelSubtitleText = null;

        // 0x7f covers bits 0–6. If none of them is set, nothing is read from the view model and
        // every local keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is definitionText (0x1) plus view model (0x20) plus full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.definitionText
                    viewModelDefinitionText = viewModel.getDefinitionText();
                }
                // With a null observable (no view model) this drops the slot 0 listener. Otherwise
                // it moves the listener onto the current field, so later changes reach
                // onChangeViewModelDefinitionText.
                updateRegistration(0, viewModelDefinitionText);

                if (viewModelDefinitionText != null) {
                    viewModelDefinitionTextGet = viewModelDefinitionText.get();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectionSummary
                    viewModelSelectionSummary = viewModel.getSelectionSummary();
                }
                updateRegistration(1, viewModelSelectionSummary);

                if (viewModelSelectionSummary != null) {
                    viewModelSelectionSummaryGet = viewModelSelectionSummary.get();
                }
            }

            // The drawable id is a plain int, so it is refreshed only when this block runs, which
            // needs an emptySelection change, a new view model or a full rebind.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptySelection
                    viewModelEmptySelection = viewModel.getEmptySelection();
                    // read viewModel.drawable
                    viewModelDrawable = viewModel.getDownloadIcon();
                }
                updateRegistration(2, viewModelEmptySelection);

                if (viewModelEmptySelection != null) {
                    viewModelEmptySelectionGet = viewModelEmptySelection.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelEmptySelectionGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }

                // With emptySelection true, the downloaded text becomes text_color_333, the clLeap
                // background white and the drag-out text color_666666. With false they become
                // white, color_8A61FF and white. A missing field reads as false.
                tvSelectedDownloadedTextColor = getColorFromResource(tvSelectedDownloaded, viewModelEmptySelectionGet ? R.color.text_color_333 : R.color.white);
                clLeapBackgroundColor = getColorFromResource(clLeap, viewModelEmptySelectionGet ? R.color.white : R.color.color_8A61FF);
                // Passed to setDrawableLeft along with the drawable id, so the icon state follows
                // the opposite of emptySelection.
                notEmptySelection = !viewModelEmptySelectionGet;
                tvSelectedDragOutTextColor = viewModelEmptySelectionGet ? getColorFromResource(tvSelectedDragOut, R.color.color_666666)
                        : getColorFromResource(tvSelectedDragOut, R.color.white);
            }

            // 0x78 joins titleText (0x8), subtitleText (0x10), the view model and full rebind. A
            // change to either text rebuilds the combined string.
            if ((dirtyFlags & 0x78L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                    // read viewModel.subtitleText
                    viewModelSubtitleText = viewModel.getSubtitleText();
                }
                updateRegistration(3, viewModelTitleText);
                updateRegistration(4, viewModelSubtitleText);

                String viewModelTitleTextGet = viewModelTitleText != null ? viewModelTitleText.get() : null;
                String viewModelSubtitleTextGet = viewModelSubtitleText != null ? viewModelSubtitleText.get() : null;
                // Fills the storage_state resource with the title first and the subtitle second;
                // either may be null when its field or the view model is missing.
                storageStateText = tvSelectedDragOut.getResources().getString(StringIds.storage_state,
                        viewModelTitleTextGet, viewModelSubtitleTextGet);
            }
        }
        // Each write mask here equals the mask of its compute block above, so the views always
        // receive freshly computed values and never the untouched defaults.
        if ((dirtyFlags & 0x64L) != 0) {
            // The resolved colour int is wrapped as a drawable, because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.clLeap, Converters.convertColorToDrawable(clLeapBackgroundColor));
            this.tvSelectedDownloaded.setTextColor(tvSelectedDownloadedTextColor);
            BindingAdapters.setDrawableLeft(this.tvSelectedDownloaded, viewModelDrawable, notEmptySelection);
            this.tvSelectedDragOut.setTextColor(tvSelectedDragOutTextColor);
        }
        // Runs only on a full rebind, because the listener objects are final and never change
        // between passes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.clLeap.setOnClickListener(mCallback13);
            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectedDownloaded, viewModelSelectionSummaryGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDefinitionTextGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectedDragOut, storageStateText);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The view model is read once per click. While none is set, both actions are skipped.
        OfflineCacheViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            // Source 1 comes from mboundView1's listener.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showChangeDefinitionDialog();
                }
                break;
            }
            // Source 2 comes from clLeap's listener, but tvSelectedDownloaded is what gets passed
            // to onDownloadClick, not the clicked view.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDownloadClick(this.tvSelectedDownloaded);
                }
                break;
            }
        }
    }
}
