/*
 * Binds fragment_offline_cache_video to its base class and makes no view updates. The constructor
 * maps the root and three id-only views into a four-slot array. It hands slots 1–3 to the base
 * class and keeps slot 0 as mboundView0. invalidateAll then marks a full rebind, and
 * executeBindings only clears that mark, so hasPendingBindings is true only between those two
 * calls. setViewModel stores the view model without marking anything dirty.
 */
package com.selvabex.hly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvabex.hly.viewmodel.OfflineCacheViewModel;

import com.selvabex.huileya.BR;
import com.selvabex.huileya.R;

/**
 * Binding for fragment_offline_cache_video. The layout holds no binding expression: the view
 * model variable is only kept for the fragment, and the views are found by id.
 */
public class FragmentOfflineCacheVideoBindingImpl extends FragmentOfflineCacheVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: view model, bit 1: full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers for views found by id alone; slot 0 is the root, so these take 1–3 and
        // mapBindings is sized 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.iconEdit, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public FragmentOfflineCacheVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public FragmentOfflineCacheVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the view-model bit 0x1 is never set, because
            // setViewModel does not mark it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        if (BR.viewModel == variableId) {
            setViewModel((OfflineCacheViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OfflineCacheViewModel ViewModel) {
        // Only stores the reference for the fragment, with no dirty bit and no requestRebind, so
        // assigning it never schedules a pass.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observable slots, so no localFieldId reaches this
        // switch and every change is refused.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock ends the pending state; nothing is
            // drawn from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
