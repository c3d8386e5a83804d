/*
 * Binds the settings screen: cache, version and agreement texts from the view model, a switch kept
 * two-way with the view model's checkedLive, the visibility of a debug row and two flag views, and
 * six clickable rows. Five observables occupy slots 0 to 4, and a change in slot n sets bit 1 << n
 * in mDirtyFlags; setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and
 * clears those bits, then tests each derived value against a mask made of its own bit plus 0x20
 * and 0x40, so one change rereads and reapplies only what depends on it. Row taps go through
 * IndexClickListener indexes to onItemClick, which calls the matching view model method.
 */
package com.ixrotix.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.huileya.R;

import app.ui.listener2.IndexClickListener;

public class FSettingBindingImpl extends FSettingBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 13 to 24 are found by these ids, slot 0 is the root and slot 3 is the separator
        // view. The array passed to mapBindings therefore has 25 entries, covering slots 0 to 24.
        sViewsWithIds.put(R.id.iv_account_safe, 13);
        sViewsWithIds.put(R.id.rightIcon1, 14);
        sViewsWithIds.put(R.id.iv_clear_cache, 15);
        sViewsWithIds.put(R.id.rightIcon2, 16);
        sViewsWithIds.put(R.id.clNet, 17);
        sViewsWithIds.put(R.id.iv_net, 18);
        sViewsWithIds.put(R.id.iv_log, 19);
        sViewsWithIds.put(R.id.iv_version, 20);
        sViewsWithIds.put(R.id.rightIcon4, 21);
        sViewsWithIds.put(R.id.iv_logout, 22);
        sViewsWithIds.put(R.id.tv_copy_right, 23);
        sViewsWithIds.put(R.id.tv_company, 24);
    }
    /**
     * Starting at -1 leaves all bits set until the constructor's invalidateAll narrows the value
     * to 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Hidden together with flagView whenever observableFlag is true.
     */
    @NonNull
    public final android.view.View separatorView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClick1_;
    @Nullable
    public final android.view.View.OnClickListener mClick2_;
    @Nullable
    public final android.view.View.OnClickListener mClick3_;
    @Nullable
    public final android.view.View.OnClickListener mClick4_;
    @Nullable
    public final android.view.View.OnClickListener mClick5_;
    @Nullable
    public final android.view.View.OnClickListener mClick6_;

    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener switchInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes, once setListeners in executeBindings has
        // attached it, and writes the new state into viewModel.checkedLive. With a null view model
        // or a null checkedLive, the change is dropped.
        @Override
        public void onChange() {
            boolean callbackArg_0 = cbSwitch.isChecked();
            // viewModel
            com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checkedLive
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckedLive = null;
            // viewModel.checkedLive != null
            boolean viewModelCheckedLiveJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCheckedLive = viewModel.getCheckedLive();

                viewModelCheckedLiveJavaLangObjectNull = (viewModelCheckedLive) != (null);
                if (viewModelCheckedLiveJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread. If the binding is
                    // observing checkedLive, this write marks bit 0x10, and the next pass sets the
                    // switch to the value just written.
                    viewModelCheckedLive.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five observable slots: 0 observableFlag, 1 versionText, 2 cacheText, 3
        // debugEnabled and 4 checkedLive, matching the registration calls in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            );
        this.tvCache.setTag(null);
        this.cbSwitch.setTag(null);
        this.clAccountSafe.setTag(null);
        this.clClearCache.setTag(null);
        this.clLog.setTag(null);
        this.clLogout.setTag(null);
        this.clNet.setTag(null);
        this.clDebug.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[3];
        this.separatorView.setTag(null);
        this.flagView.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        this.mClick1_ = new IndexClickListener(this, 6);
        this.mClick2_ = new IndexClickListener(this, 2);
        this.mClick3_ = new IndexClickListener(this, 5);
        this.mClick4_ = new IndexClickListener(this, 1);
        this.mClick5_ = new IndexClickListener(this, 4);
        this.mClick6_ = new IndexClickListener(this, 3);
        // Must come after the listeners are built, because the 0x40 pass it schedules is the one
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Only variable id 15 is accepted, and it is the same id setViewModel notifies. Other ids
        // return false.
        if (15 == variableId) {
            setViewModel((com.ixrotix.course.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrotix.course.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask tested in executeBindings, so a new view model rereads every
            // value. It is not in 0x40, so the click and switch listeners are not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used at registration, and each handler sets bit 1 <<
        // slot. For example, slot 3 (debugEnabled) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onBooleanFieldChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onStringField2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onStringField4Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLiveBoolean8Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLiveBoolean16Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * As in the other four handlers, only fieldId 0 sets the bit and returns true, which is what
     * asks for a rebind.
     */
    public final boolean onBooleanFieldChange(androidx.databinding.ObservableBoolean ChangedVal, int fieldId) {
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
    public final boolean onStringField2Changed(androidx.databinding.ObservableField<java.lang.String> ChangedVal, int fieldId) {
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
    public final boolean onStringField4Changed(androidx.databinding.ObservableField<java.lang.String> ChangedVal, int fieldId) {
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
    public final boolean onLiveBoolean8Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChangedVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLiveBoolean16Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ChangedVal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Snapshotting and clearing under the lock means changes that arrive during the pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false or 0. Each is applied to a view only under the same mask
        // it was computed under, so a view whose value was not reread this pass is left untouched.
        android.text.SpannableStringBuilder agreementTextRefGet = null;
        int viewModelDebugEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelDebugEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheckedLive = null;
        int viewModelObservableFlagViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDebugEnabled = null;
        androidx.databinding.ObservableBoolean viewModelObservableFlag = null;
        boolean viewModelCheckedLiveGet = false;
        java.lang.String viewModelVersionTextGet = null;
        com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelCacheTextGet = null;
        java.lang.ref.WeakReference<android.text.SpannableStringBuilder> viewModelAgreementTextRef = null;
        boolean viewModelObservableFlagGet = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is observableFlag's bit 0x1 plus the view model and invalidate bits. For
            // example, a cacheText change alone (0x4) skips this block and the later visibility
            // update.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableFlag
                        viewModelObservableFlag = viewModel.getObservableFlag();
                    }
                    // Rebinds slot 0 to the current ObservableBoolean, dropping any listener on
                    // the one from a previous view model.
                    updateRegistration(0, viewModelObservableFlag);


                    // A null observableFlag leaves the value false, which makes separatorView and
                    // flagView VISIBLE; a true value hides both.
                    if (viewModelObservableFlag != null) {
                        // read viewModel.observableFlag.get()
                        viewModelObservableFlagGet = viewModelObservableFlag.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelObservableFlagGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModelObservableFlagViewGONEViewVISIBLE
                    viewModelObservableFlagViewGONEViewVISIBLE = ((viewModelObservableFlagGet) ? (View.GONE) : (View.VISIBLE));
            }

            // agreementTextRef is not registered as an observable, so it is reread only under mask
            // 0x60, when the view model is set or on invalidateAll. A later change to its text
            // does not reach tvAgreement until one of those happens.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agreementTextRef
                    viewModelAgreementTextRef = viewModel.getAgreementTextRef();
                }


                // If the referent has been collected, get() yields null and tvAgreement is given
                // null text.
                if (viewModelAgreementTextRef != null) {
                    // read viewModel.agreementTextRef.get()
                    agreementTextRefGet = viewModelAgreementTextRef.get();
                }
            }


                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.versionText
                            viewModelVersionText = viewModel.getVersionText();
                        }
                        // Example: a versionText change sets 0x2. Since 0x2 & 0x62 is nonzero, the
                        // text is reread here and tvVersion is updated. Since 0x2 & 0x64 is 0, the
                        // cache text is left as it is.
                        updateRegistration(1, viewModelVersionText);


                        if (viewModelVersionText != null) {
                            // read viewModel.versionText.get()
                            viewModelVersionTextGet = viewModelVersionText.get();
                        }
                }


                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cacheText
                            viewModelCacheText = viewModel.getCacheText();
                        }
                        updateRegistration(2, viewModelCacheText);


                        if (viewModelCacheText != null) {
                            // read viewModel.cacheText.get()
                            viewModelCacheTextGet = viewModelCacheText.get();
                        }
                }

            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.debugEnabled
                    viewModelDebugEnabled = viewModel.getDebugEnabled();
                }
                // The library observes LiveData registrations only while the binding has a
                // lifecycle owner. Without one, debugEnabled changes reach the screen only on the
                // next view model set or invalidateAll.
                updateLiveDataRegistration(3, viewModelDebugEnabled);


                    // read viewModel.debugEnabled.getValue()
                    viewModelDebugEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDebugEnabled != null) ? viewModelDebugEnabled.getValue() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelDebugEnabledGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // safeUnbox has already turned a null LiveData or a null value into false, so
                // clDebug is GONE unless debugEnabled holds true.
                viewModelDebugEnabledViewVISIBLEViewGONE = ((viewModelDebugEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.checkedLive
                            viewModelCheckedLive = viewModel.getCheckedLive();
                        }
                        // Slot 4 holds the same checkedLive that the switch's inverse listener
                        // writes to.
                        updateLiveDataRegistration(4, viewModelCheckedLive);


                            // read viewModel.checkedLive.getValue()
                            viewModelCheckedLiveGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCheckedLive != null) ? viewModelCheckedLive.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCache, viewModelCacheTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSwitch, viewModelCheckedLiveGet);
        }
        // Only a full invalidation (0x40) attaches the switch's inverse listener and the six row
        // listeners, and the constructor triggers one. The null OnCheckedChangeListener leaves
        // switchInverseListener as the switch's only callback.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchInverseListener);
            this.clAccountSafe.setOnClickListener(mClick4_);
            this.clClearCache.setOnClickListener(mClick2_);
            this.clLog.setOnClickListener(mClick6_);
            this.clLogout.setOnClickListener(mClick3_);
            this.clNet.setOnClickListener(mClick5_);
            this.clDebug.setOnClickListener(mClick1_);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.clDebug.setVisibility(viewModelDebugEnabledViewVISIBLEViewGONE);
        }
        // Both views share one computed value, so they are shown or hidden together.
        if ((dirtyFlags & 0x61L) != 0) {

            this.separatorView.setVisibility(viewModelObservableFlagViewGONEViewVISIBLE);
            this.flagView.setVisibility(viewModelObservableFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreement, agreementTextRefGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionTextGet);
        }
    }

    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg0) {

        // Each case reads mViewModel at tap time and does nothing when it is null. viewId is the
        // index given to that row's IndexClickListener in the constructor.
        switch(viewId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postAccountSafeSetting();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postClearCache();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postUploadLog();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from clNet's listener, which carries index 4.
                    viewModel.postUpdateVersion();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postLogout();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrotix.course.viewmodel.SettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postDebugTool();
                }
                break;
            }
        }
    }
}
