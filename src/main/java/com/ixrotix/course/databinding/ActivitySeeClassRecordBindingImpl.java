/*
 * Binds the record screen: it mirrors the view model's filterEnabled ObservableBoolean into the
 * checkbox and routes taps on the two image views to the view model. Setting the view model, or a
 * change in filterEnabled, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and redoes only the work they cover. Click listeners are built
 * once in the constructor and attached on the first pass, and each carries an index that
 * onItemClick uses to choose the view model call.
 */
package com.ixrotix.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.selvabex.huileya.R;
import com.ixrotix.course.viewmodel.SeeClassRecordViewModel;

import app.ui.listener2.IndexClickListener;

public class ActivitySeeClassRecordBindingImpl extends ActivitySeeClassRecordBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The four views found by these ids keep their tags. The root and the views in slots 1 to
        // 3, which have no entry here, get their tags cleared in the constructor.
        sViewsWithIds.put(R.id.tb, 4);
        sViewsWithIds.put(R.id.clSwitch, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.vpSeeClassRecord, 7);
    }
    /**
     * Bit 0x1 marks a filterEnabled change, 0x2 a new view model and 0x4 a full invalidation. The
     * starting value of -1 keeps everything dirty until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageViewFirst;
    @NonNull
    public final android.widget.ImageView imageViewSecond;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerFirst;
    @Nullable
    public final android.view.View.OnClickListener clickListenerSecond;

    public ActivitySeeClassRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySeeClassRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which updateRegistration(0, ...) uses for filterEnabled.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageViewFirst = (android.widget.ImageView) bindings[1];
        this.imageViewFirst.setTag(null);
        this.imageViewSecond = (android.widget.ImageView) bindings[2];
        this.imageViewSecond.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerFirst = new IndexClickListener(this, 1);
        this.clickListenerSecond = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((SeeClassRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SeeClassRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any bits already pending. Bit 0x2 alone reruns the filterEnabled read
            // but does not reattach the click listeners, because only 0x4 does that.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, and returning true is what lets the change
     * schedule a rebind. Any other id is ignored.
     */
    public final boolean onCheckedChange(androidx.databinding.ObservableBoolean ChangedVal, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean filterEnabled = null;
        boolean viewModelFilterEnabled = false;
        com.ixrotix.course.viewmodel.SeeClassRecordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.filterEnabled
                    filterEnabled = viewModel.getFilterEnabled();
                }
                // Moves slot 0's listener to the current ObservableBoolean and drops the old one.
                // With a null view model the slot is cleared and the checkbox falls back to
                // unchecked.
                updateRegistration(0, filterEnabled);


                if (filterEnabled != null) {
                    // read viewModel.filterEnabled.get()
                    viewModelFilterEnabled = filterEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelFilterEnabled);
        }
        // Example: after setViewModel the flags are 0x2. Since 0x2 & 0x7 is nonzero, the checkbox
        // is updated. Since 0x2 & 0x4 is 0, the listeners set on the first pass stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageViewFirst.setOnClickListener(clickListenerFirst);
            this.imageViewSecond.setOnClickListener(clickListenerSecond);
        }
    }

    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg0) {

        switch(viewId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SeeClassRecordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Reads mViewModel at tap time, so a tap made while no view model is set does
                // nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyFinishActivity();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SeeClassRecordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postDeleteRecord();
                }
                break;
            }
        }
    }
}
