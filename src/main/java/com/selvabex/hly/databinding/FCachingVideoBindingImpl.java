/*
 * Binds one screen to two view models: a CacheVideoViewModel for storage sizes and edit mode, and
 * a CachingVideoViewModel for the empty state, select-all icon, background and count text. Setters
 * and observable-field callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads the view models and re-registers
 * their observables under local ids 0 to 6. It then writes only to the views whose mask matches.
 * Three click listeners built in the constructor route into handleClick, which calls back into the
 * caching view model.
 */
package com.selvabex.hly.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.viewmodel.CacheVideoViewModel;
import com.selvabex.hly.viewmodel.CachingVideoViewModel;

import com.selvabex.huileya.BR;
import app.drawable.DrawableIds;
import com.selvabex.huileya.R;
import app.drawable.StringIds;
import app.drawable.binding.callback.BindingClickListener;

/**
 * Implements ClickHandler so that each BindingClickListener created with this as handler and an id
 * from 1 to 3 reports its clicks to handleClick with that id.
 */
public class FCachingVideoBindingImpl extends FCachingVideoBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with an id but no binding expression (rvCaching, icon, clBottom) get slots 8 to 10
        // of the bindings array, after the expression-bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvCaching, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.clBottom, 10);
    }
    /**
     * layoutTop, layoutBottom and textTitle get their visibility in executeBindings, and textTitle
     * also gets a background and a click listener; layoutRoot is slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final TextView textTitle;

    public FCachingVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, indexed the way the
        // three-argument constructor below reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FCachingVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares seven local observable fields, matching ids 0 to 6 used by onFieldChange and
        // updateRegistration; the remaining slots go to the superclass as its view fields.
        super(bindingComponent, root, 7
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Clears the tag on each expression-bound view once mapBindings has found it, so the
        // lookup tag does not stay on the view.
        this.titleText.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutTop = (ConstraintLayout) bindings[1];
        this.layoutTop.setTag(null);
        this.layoutBottom = (ConstraintLayout) bindings[2];
        this.layoutBottom.setTag(null);
        this.textTitle = (TextView) bindings[6];
        this.textTitle.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The ids 1, 2 and 3 here are the sourceId values handleClick switches on; the listeners
        // reach the views only when executeBindings sees the full-rebind bit 0x200.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Runs after every view and callback field is assigned, so the first executeBindings can
        // touch every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every apply mask in executeBindings includes 0x200, so
                // this single bit re-runs every computation and every view write.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set since the last executeBindings remains, whether it came from
        // invalidateAll, a setter or a field callback.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong class for a known id fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.cacheVideoViewModel == variableId) {
            setCacheVideoViewModel((CacheVideoViewModel) variable);
        }
        else if (BR.cachingVideoViewModel == variableId) {
            setCachingVideoViewModel((CachingVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCacheVideoViewModel(@Nullable CacheVideoViewModel CacheVideoViewModel) {
        // Bit 0x80 re-runs both computations that read this view model: the storage text (mask
        // 0x286) and the edit-mode visibilities (0x290). The new model's observables are
        // registered on the next executeBindings.
        this.mCacheVideoViewModel = CacheVideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.cacheVideoViewModel);
        super.requestRebind();
    }
    public void setCachingVideoViewModel(@Nullable CachingVideoViewModel CachingVideoViewModel) {
        // Bit 0x100 re-runs every block under mask 0x369: the empty-state visibility, the
        // select-all icon, the background and the count text.
        this.mCachingVideoViewModel = CachingVideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.cachingVideoViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id executeBindings passed to updateRegistration for the observable
        // that fired, so each case knows its field; ids outside 0 to 6 return false.
        switch (localFieldId) {
            case 0 :
                return onBooleanFieldChanged0((ObservableBoolean) object, fieldId);
            case 1 :
                return onStringFieldChanged1((ObservableField<String>) object, fieldId);
            case 2 :
                return onStringFieldChanged2((ObservableField<String>) object, fieldId);
            case 3 :
                return onBooleanFieldChanged3((ObservableBoolean) object, fieldId);
            case 4 :
                return onBooleanFieldChanged4((ObservableBoolean) object, fieldId);
            case 5 :
                return onDrawableFieldChanged5((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onSpannableFieldChanged6((ObservableField<SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    public final boolean onBooleanFieldChanged0(ObservableBoolean cachingVideoViewModelVideoDownloading, int fieldId) {
        // Only a BR.all notification sets bit 0x1; any other fieldId returns false and leaves the
        // flags as they are. The observable here is whatever getEmptyState returned.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringFieldChanged1(ObservableField<String> cacheVideoViewModelSizeCurrent, int fieldId) {
        // Bit 0x2 is for the used-space string, which feeds only the storage text under mask
        // 0x286.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringFieldChanged2(ObservableField<String> cacheVideoViewModelSizeTotal, int fieldId) {
        // Bit 0x4 is for the total-space string, also used only under mask 0x286.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanFieldChanged3(ObservableBoolean cachingVideoViewModelCanSelect, int fieldId) {
        // Bit 0x8 is for the getAllSelected boolean, which drives the icon under mask 0x308.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanFieldChanged4(ObservableBoolean cacheVideoViewModelVideoEditing, int fieldId) {
        // Bit 0x10 is for the edit-mode boolean, which drives three visibilities under mask 0x290.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDrawableFieldChanged5(ObservableField<Drawable> cachingVideoViewModelCachingIcon, int fieldId) {
        // Bit 0x20 is for the getSelectedBackground drawable, applied under mask 0x320.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSpannableFieldChanged6(ObservableField<SpannableStringBuilder> cachingVideoViewModelCachingText, int fieldId) {
        // Bit 0x40 is for the getSelectedCountText text, applied under mask 0x340.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each view model once into a local, so every block in this pass sees the same
        // instances even if a setter runs meanwhile.
        CacheVideoViewModel cacheVideoViewModel = mCacheVideoViewModel;
        CachingVideoViewModel cachingVideoViewModel = mCachingVideoViewModel;
        // These defaults (null, and 0, which equals View.VISIBLE) stay only when a block is
        // skipped, and each value is written to a view only under the same mask that computed it.
        String storageStatusText = null;
        int videoEditingVisibility = 0;
        int videoNotEditingVisibility = 0;
        int videoDownloadingVisibility = 0;
        Drawable cachingVideoViewModelCanSelectIcon = null;
        Drawable cachingVideoViewModelCachingIcon = null;
        SpannableStringBuilder cachingVideoViewModelCachingText = null;

        // 0x296 combines the full-rebind bit, the CacheVideoViewModel variable bit and its three
        // field bits. For example, a used-space change alone (0x2) enters here and recomputes the
        // storage text under 0x286, but skips the edit-mode block because 0x2 & 0x290 is 0.
        if ((dirtyFlags & 0x296L) != 0) {

                if ((dirtyFlags & 0x286L) != 0) {
                        ObservableField<String> cacheVideoViewModelSizeCurrent = null;
                        ObservableField<String> cacheVideoViewModelSizeTotal = null;
                        // With a null view model both fields stay null, which unregisters ids 1
                        // and 2 and passes null arguments to the format.
                        if (cacheVideoViewModel != null) {
                            cacheVideoViewModelSizeCurrent = cacheVideoViewModel.getUsedSpace();
                            cacheVideoViewModelSizeTotal = cacheVideoViewModel.getTotalSpace();
                        }
                        // Registering on every pass moves the listener to whichever observable the
                        // current model returns, so replacing the model stops updates from the old
                        // one.
                        updateRegistration(1, cacheVideoViewModelSizeCurrent);
                        updateRegistration(2, cacheVideoViewModelSizeTotal);

                        String sizeCurrent = cacheVideoViewModelSizeCurrent != null ? cacheVideoViewModelSizeCurrent.get() : null;
                        String sizeTotal = cacheVideoViewModelSizeTotal != null ? cacheVideoViewModelSizeTotal.get() : null;
                        // Resources.getString formats StringIds.storage_state with the used and
                        // total strings as its two arguments.
                        storageStatusText = statusText.getResources().getString(StringIds.storage_state, sizeCurrent, sizeTotal);
                }

                if ((dirtyFlags & 0x290L) != 0) {
                        ObservableBoolean cacheVideoViewModelVideoEditing = null;
                        if (cacheVideoViewModel != null) {
                            cacheVideoViewModelVideoEditing = cacheVideoViewModel.getEditMode();
                        }
                        updateRegistration(4, cacheVideoViewModelVideoEditing);

                        // A null edit-mode observable counts as not editing.
                        boolean videoEditing = false;
                        if (cacheVideoViewModelVideoEditing != null) {
                            videoEditing = cacheVideoViewModelVideoEditing.get();
                        }
                        if ((dirtyFlags & 0x290L) != 0) {
                            if(videoEditing) {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        // Editing shows layoutBottom and textTitle and hides statusText; not
                        // editing does the reverse. Hidden views use GONE, so they take no space.
                        videoEditingVisibility = videoEditing ? View.VISIBLE : View.GONE;
                        videoNotEditingVisibility = videoEditing ? View.GONE : View.VISIBLE;
                }
        }

        // 0x369 combines the full-rebind bit, the CachingVideoViewModel variable bit and its four
        // field bits 0x1, 0x8, 0x20 and 0x40.
        if ((dirtyFlags & 0x369L) != 0) {

                if ((dirtyFlags & 0x301L) != 0) {
                        ObservableBoolean cachingVideoViewModelVideoDownloading = null;
                        if (cachingVideoViewModel != null) {
                            cachingVideoViewModelVideoDownloading = cachingVideoViewModel.getEmptyState();
                        }
                        updateRegistration(0, cachingVideoViewModelVideoDownloading);

                        // A null view model or observable counts as false, so layoutTop is shown.
                        boolean videoDownloading = false;
                        if (cachingVideoViewModelVideoDownloading != null) {
                            videoDownloading = cachingVideoViewModelVideoDownloading.get();
                        }
                        if((dirtyFlags & 0x301L) != 0) {
                                if(videoDownloading) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                        }

                        // True from getEmptyState hides layoutTop; false shows it.
                        videoDownloadingVisibility = videoDownloading ? View.GONE : View.VISIBLE;
                }

                if ((dirtyFlags & 0x308L) != 0) {
                        ObservableBoolean cachingVideoViewModelCanSelect = null;
                        if (cachingVideoViewModel != null) {
                            cachingVideoViewModelCanSelect = cachingVideoViewModel.getAllSelected();
                        }
                        updateRegistration(3, cachingVideoViewModelCanSelect);

                        // A null view model or observable counts as false and selects the
                        // uncheck-all icon.
                        boolean canSelect = false;
                        if (cachingVideoViewModelCanSelect != null) {
                            canSelect = cachingVideoViewModelCanSelect.get();
                        }
                        if((dirtyFlags & 0x308L) != 0) {
                                if(canSelect) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                        }

                        // Loads a fresh drawable with iconView's context on each pass matching
                        // 0x308: the check-all icon when getAllSelected is true, otherwise the
                        // uncheck-all icon.
                        cachingVideoViewModelCanSelectIcon = AppCompatResources.getDrawable(iconView.getContext(),
                                canSelect ? DrawableIds.ic_download_check_all : DrawableIds.ic_download_uncheck_all);
                }

                if ((dirtyFlags & 0x320L) != 0) {
                        ObservableField<Drawable> cachingIconField = null;
                        if (cachingVideoViewModel != null) {
                            cachingIconField = cachingVideoViewModel.getSelectedBackground();
                        }
                        updateRegistration(5, cachingIconField);
                        // Stays null when the model or field is null, which clears textTitle's
                        // background below.
                        if (cachingIconField != null) {
                            cachingVideoViewModelCachingIcon = cachingIconField.get();
                        }
                }

                if ((dirtyFlags & 0x340L) != 0) {
                        ObservableField<SpannableStringBuilder> cachingTextField = null;
                        if (cachingVideoViewModel != null) {
                            cachingTextField = cachingVideoViewModel.getSelectedCountText();
                        }
                        updateRegistration(6, cachingTextField);
                        // A null field leaves the text null for titleText.
                        if (cachingTextField != null) {
                            cachingVideoViewModelCachingText = cachingTextField.get();
                        }
                }
        }

        // Apply phase: each view is written only when its mask matches, so a change to bit 0x40
        // alone updates just titleText. titleText and textTitle are different views, from slots 5
        // and 6.
        if ((dirtyFlags & 0x340L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, cachingVideoViewModelCachingText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.layoutTop.setVisibility(videoDownloadingVisibility);
        }
        if ((dirtyFlags & 0x290L) != 0) {
                this.layoutBottom.setVisibility(videoEditingVisibility);
                this.textTitle.setVisibility(videoEditingVisibility);
                this.statusText.setVisibility(videoNotEditingVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                ViewBindingAdapter.setBackground(this.textTitle, cachingVideoViewModelCachingIcon);
        }
        // Listeners are attached only on a full rebind; they keep working after that because each
        // click reads mCachingVideoViewModel at the time of the click.
        if ((dirtyFlags & 0x200L) != 0) {
                this.textTitle.setOnClickListener(mCallback3);
                this.iconView.setOnClickListener(mCallback1);
                this.subtitleText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.iconView, cachingVideoViewModelCanSelectIcon);
        }
        if ((dirtyFlags & 0x286L) != 0) {
                TextViewBindingAdapter.setText(this.statusText, storageStatusText);
        }
    }
    /**
     * Attached to textTitle; its id 3 makes handleClick call deleteSelected.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Attached to iconView; its id 1 makes handleClick toggle select-all.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Attached to subtitleText; its id 2 also makes handleClick toggle select-all.
     */
    @Nullable
    public final View.OnClickListener mCallback2;

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 both call toggleSelectAll and id 3 calls deleteSelected. Each does nothing
        // while the caching view model is null, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // copy the variable so it cannot change between the check and the call
                CachingVideoViewModel cachingVideoViewModel = mCachingVideoViewModel;
                boolean cachingVideoViewModelJavaLangObjectNull = (cachingVideoViewModel) != (null);
                if (cachingVideoViewModelJavaLangObjectNull) {
                    cachingVideoViewModel.toggleSelectAll();
                }
                break;
            }
            case 2: {
                CachingVideoViewModel cachingVideoViewModel = mCachingVideoViewModel;
                boolean cachingVideoViewModelJavaLangObjectNull = (cachingVideoViewModel) != (null);
                if (cachingVideoViewModelJavaLangObjectNull) {
                    cachingVideoViewModel.toggleSelectAll();
                }
                break;
            }
            case 3: {
                CachingVideoViewModel cachingVideoViewModel = mCachingVideoViewModel;
                boolean cachingVideoViewModelJavaLangObjectNull = (cachingVideoViewModel) != (null);
                if (cachingVideoViewModelJavaLangObjectNull) {
                    cachingVideoViewModel.deleteSelected();
                }
                break;
            }
        }
    }
    // bits 0-6: observed fields, bits 7-8: variables, bit 9: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
