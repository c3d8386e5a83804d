/*
 * Shows a WelcomeItem's image in the root ImageView, driven by dirty flags. setItem and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears the flags
 * under the lock, reads the image resource id and sets it on the view. Any other variable id is
 * rejected.
 */
package com.ixrotix.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.course.view.WelcomeItem;

/**
 * Binds one welcome page: the root ImageView (tag "layout/item_welcome_0") shows the item's
 * image resource.
 */
public class ItemWelcomeBindingImpl extends ItemWelcomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView mboundView0;

    /**
     * 0x1 marks a new item and 0x2 marks invalidateAll. Starting at -1 sets every bit, so the first
     * executeBindings does a full bind.
     */
    public long mDirtyFlags = -1L;

    public ItemWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot, index 0 being the root, and there are no included layouts or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ImageView) bindings[0];
        // The view's layout tag is cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 on its own still forces a full bind, and it replaces
            // the starting -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the "item" variable id
        if (7 == variableId) {
            setItem((WelcomeItem) variable);
        } else {
            // An unknown id returns false, so the caller knows nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WelcomeItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORing keeps any pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setItem that arrives during binding sets
            // a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        WelcomeItem item = mItem;
        // A null item leaves the id at 0, and that 0 is still passed to setImageResource.
        int itemImgResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.imgResId
                itemImgResId = item.getImgResId();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.mboundView0.setImageResource(itemImgResId);
        }
    }
}
