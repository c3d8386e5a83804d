/*
 * Binds the about-us fragment's FrameLayout to three observables on the view model. content and
 * loading are passed together to BindingAdapters.loadWebContent, and empty is passed to
 * BindingAdapters.releaseWebViews. A change in slot 0 (content), 1 (loading) or 2 (empty) sets bit
 * 0x1, 0x2 or 0x4; setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots
 * and clears the bits, rereads only the observables whose mask matches, and calls releaseWebViews
 * before loadWebContent.
 */
package com.ixrotix.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrotix.course.viewmodel.AboutUsContentViewModel;

import app.drawable.BindingAdapters;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills both slots without ids: the root at slot 0 and
     * contentFrame at slot 1, hence the size 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 keeps all bits set until invalidateAll narrows the value to 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots: 0 content, 1 loading and 2 empty.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (15 == variableId) {
            setViewModel((AboutUsContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AboutUsContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x1b and 0x1c, so a new view model rereads all three observables
            // and calls both adapters.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler. Each handler sets bit 1 << slot only for fieldId 0
        // and returns true, so the change schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onStringFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBooleanFlag2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBooleanFlag4Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onStringFieldChange(androidx.databinding.ObservableField<java.lang.String> ChangedVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBooleanFlag2Changed(androidx.databinding.ObservableBoolean ChangedVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBooleanFlag4Changed(androidx.databinding.ObservableBoolean ChangedVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass set
            // a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        boolean viewModelEmptyGet = false;
        boolean viewModelLoadingGet = false;
        com.ixrotix.course.viewmodel.AboutUsContentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelEmpty = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is content 0x1, loading 0x2, view model 0x8 and invalidate 0x10, and content
            // and loading are always reread together. Example: loading flips and the flags are
            // 0x2. Since 0x2 & 0x1b is nonzero, both values are reread and loadWebContent is
            // called; since 0x2 & 0x1c is 0, releaseWebViews is skipped.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Each slot moves to the current observable, dropping the listener on any
                    // observable from an earlier view model. A null view model clears the slots
                    // and leaves content null and loading false.
                    updateRegistration(0, viewModelContent);
                    updateRegistration(1, viewModelLoading);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }

                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.empty
                            viewModelEmpty = viewModel.getEmpty();
                        }
                        updateRegistration(2, viewModelEmpty);


                        if (viewModelEmpty != null) {
                            // read viewModel.empty.get()
                            viewModelEmptyGet = viewModelEmpty.get();
                        }
                }
        }
        // Runs before loadWebContent, so when both fire in one pass, as on the first pass or after
        // setViewModel, the empty state is applied first.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.releaseWebViews(this.contentFrame, viewModelEmptyGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            BindingAdapters.loadWebContent(this.contentFrame, viewModelLoadingGet, viewModelContentGet);
        }
    }
}
