/*
 * Binds a TeacherMainAdapter and a layout manager to the RecyclerView, and a page-change listener
 * and a pager adapter to the BetterViewPager. No field is observed. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings snapshots and clears the bits, and
 * calls a BindingAdapters method only for a value whose bit or the full-rebind bit 0x10 is set.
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

import com.selvabex.hly.teacher.HLYTeacherMainFragment;
import com.ixrotix.business.widget.BetterViewPager;

import com.selvabex.huileya.BR;
import app.drawable.BindingAdapters;

public class FHlyTeacherMainBindingImpl extends FHlyTeacherMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings gets null and the array holds just the root,
        // the RecyclerView and the pager in slots 0 to 2.
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FHlyTeacherMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FHlyTeacherMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (BetterViewPager) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x10, which every mask in executeBindings contains, so the first
        // pass applies all four values, null ones included.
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
        // Unknown ids return false; a value of the wrong class for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.pageChangeListener == variableId) {
            setOnPageChangeListener((ViewPager.OnPageChangeListener) variable);
        }
        else if (BR.adapter == variableId) {
            setTeacherMainAdapter((HLYTeacherMainFragment.TeacherMainAdapter) variable);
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

    public void setOnPageChangeListener(@Nullable ViewPager.OnPageChangeListener OnPageChangeListener) {
        // Stores the value, then sets its bit under the lock, so the next pass reads it. For
        // example, setPagerAdapter sets 0x8, only mask 0x18 matches, and only bindPagerAdapter
        // runs.
        this.mListener = OnPageChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageChangeListener);
        super.requestRebind();
    }
    public void setTeacherMainAdapter(@Nullable HLYTeacherMainFragment.TeacherMainAdapter TeacherMainAdapter) {
        this.mAdapter = TeacherMainAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable LinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setPagerAdapter(@Nullable PagerAdapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        ViewPager.OnPageChangeListener listener = mListener;
        HLYTeacherMainFragment.TeacherMainAdapter adapter = mAdapter;
        LinearLayoutManager layoutManager = mLayoutManager;
        PagerAdapter pagerAdapter = mPagerAdapter;

        // On a full rebind the adapter is applied before the layout manager, and the listener
        // before the pager adapter.
        if ((dirtyFlags & 0x12L) != 0) {
                BindingAdapters.bindRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                BindingAdapters.bindLayoutManager(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                BindingAdapters.bindPageChangeListener(this.viewPager, listener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                BindingAdapters.bindPagerAdapter(this.viewPager, pagerAdapter);
        }
    }
    // bits 0-3: variables, bit 4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
