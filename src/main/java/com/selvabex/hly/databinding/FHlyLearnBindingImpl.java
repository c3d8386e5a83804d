/*
 * Binds an adapter and a layout manager to the RecyclerView, and a page-change listener and a
 * pager adapter to the BetterViewPager. All four are plain variables with no observable fields.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings then
 * snapshots and clears the bits, and passes each value to its BindingAdapters method only when
 * that value's bit or the full-rebind bit 0x20 is set.
 */
package com.selvabex.hly.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvabex.hly.learn.HLYLearnFragment;
import com.ixrotix.business.widget.BetterViewPager;

import com.selvabex.huileya.BR;
import app.drawable.BindingAdapters;
import com.selvabex.huileya.R;

public class FHlyLearnBindingImpl extends FHlyLearnBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // v_anchor has an id but no expression, so it gets slot 3 after the root, the RecyclerView
        // and the pager in slots 0 to 2.
        sViewsWithIds.put(R.id.v_anchor, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FHlyLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FHlyLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[3]
            , (BetterViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x20, which every mask in executeBindings contains, so the first
        // pass pushes all four values to the adapters, null ones included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; a value of the wrong class for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((HLYLearnFragment.HLYLearnModel) variable);
        }
        else if (BR.pageChangeListener == variableId) {
            setOnPageChangeListener((ViewPager.OnPageChangeListener) variable);
        }
        else if (BR.adapter == variableId) {
            setTopAdapter((HLYLearnFragment.TopAdapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((LinearLayoutManager) variable);
        }
        else if (BR.pagerAdapter == variableId) {
            setPagerAdapter((PagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HLYLearnFragment.HLYLearnModel Model) {
    }
    public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener OnPageChangeListener) {
        // Each setter stores the value first and then sets its bit under the lock, so the pass it
        // triggers reads the new value. For example, setTopAdapter sets 0x4, only mask 0x24
        // matches, and only bindRecyclerAdapter runs.
        this.mPageChangeListener = OnPageChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageChangeListener);
        super.requestRebind();
    }
    public void setTopAdapter(@Nullable HLYLearnFragment.TopAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setPagerAdapter(@Nullable PagerAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pagerAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so bits set during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so all four calls see one consistent set of values.
        ViewPager.OnPageChangeListener pageChangeListener = mPageChangeListener;
        HLYLearnFragment.TopAdapter adapter = mAdapter;
        LinearLayoutManager layoutManager = mLayoutManager;
        PagerAdapter pagerAdapter = mPagerAdapter;

        // On a full rebind the adapter is applied before the layout manager, and the page listener
        // before the pager adapter.
        if ((dirtyFlags & 0x24L) != 0) {
                BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                BindingAdapters.bindLayoutManager(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                BindingAdapters.bindPageChangeListener(this.viewPager, pageChangeListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                BindingAdapters.bindPagerAdapter(this.viewPager, pagerAdapter);
        }
    }
    // bits 1-4: variables, bit 5: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
