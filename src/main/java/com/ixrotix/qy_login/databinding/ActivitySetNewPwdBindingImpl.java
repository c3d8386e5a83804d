/*
 * Keeps the set-new-password screen in step with a SettingNewPwdVM. The two password fields are
 * bound both ways, the eye icons take their drawables from the view model, and the submit button's
 * background and enabled state follow inputCorrect, while titleText's visibility follows
 * submitEnabled. setViewModel and every observable change set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, re-reads and re-registers only the
 * observables whose group is dirty, and writes just those values to the views. Typed text goes
 * back through the two InverseBindingListeners; taps on backImage, eyeImage and submitButton reach
 * onItemClick as ids 1 to 3, and taps on closeImage and titleText go to the view model's
 * onViewClick.
 */
package com.ixrotix.qy_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.huileya.BR;
import app.resources.DrawableIds;
import com.selvabex.huileya.R;
import app.ui.listener2.IndexClickListener;

/**
 * Binds activity_set_new_pwd to a SettingNewPwdVM. mDirtyFlags holds one bit per observable slot
 * 0-5, bit 6 (0x40) for the view model and bit 7 (0x80) for a full rebind.
 *
 * Slots of the layout (binding_N tags, in layout order): 0 root LinearLayout, 1 closeImage
 * (iv_close), 2 titleText (notSettingNow), 3 newPwdInput, 4 backImage (eye of the new password),
 * 5 confirmPwdInput, 6 eyeImage (eye of the confirmation), 7 submitButton. Views with an id only:
 * 8 titleBar, 9 title, 10 contentLayout, 11 confirmBar.
 */
public class ActivitySetNewPwdBindingImpl extends ActivitySetNewPwdBinding implements IndexClickListener.ItemClickCallback {

    /**
     * sIncludes is null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds tells mapBindings which slot, 8 to 11, each view that has only an android:id
     * fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.confirmBar, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * The three IndexClickListener callbacks carry source ids 1, 2 and 3, which onItemClick turns
     * into the new-password eye toggle, the confirmation eye toggle and submit.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // values
    // listeners
    public SetNewPwdClickListener mViewModelOnViewClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener newPwdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the new-password field's current text into viewModel.newPassword; when the view
        // model or that field is null the edit stays in the view only.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPwdInput);
            com.ixrotix.qy_login.vm.SettingNewPwdVM viewModel = ActivitySetNewPwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the new-password listener, but for confirmPwdInput and viewModel.confirmPassword.
     */
    public androidx.databinding.InverseBindingListener confirmPwdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPwdInput);
            com.ixrotix.qy_login.vm.SettingNewPwdVM viewModel = ActivitySetNewPwdBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x80
     * alone.
     */
    public long mDirtyFlags = -1L;

    public ActivitySetNewPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of binding slots, 0 to 11, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySetNewPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that updateRegistration and onFieldChange
        // use; the casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the binding_N tags that mapBindings used to find these views; the root gets its
        // own tag from setRootTag.
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        this.confirmPwdInput.setTag(null);
        this.eyeImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPwdInput.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexClickListener(this, 1);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback2 = new IndexClickListener(this, 2);
        // Sets bit 0x80, so the first executeBindings attaches the text watchers and fixed click
        // callbacks and reads every observable, because each group mask contains 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x80 alone passes every group
                // mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Answers true whenever any bit is set, including straight after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows
        // nothing was set, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrotix.qy_login.vm.SettingNewPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrotix.qy_login.vm.SettingNewPwdVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 sits in each mask from 0xc1 to 0xe0, so a new view model re-reads all six
            // observables and the click listener, while the watchers and fixed callbacks from 0x80
            // are not attached again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; an unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewPwdIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmPwdIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelInputCorrect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot; returning true tells the base class
        // to schedule a rebind, while any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads the next pass to re-read newPwdIcon and reset backImage's drawable.
     */
    public final boolean onChangeViewModelNewPwdIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelNewPwdIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads the next pass to re-read confirmPassword and write it into confirmPwdInput.
     */
    public final boolean onChangeViewModelConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads the next pass to re-read confirmPwdIcon and reset eyeImage's drawable.
     */
    public final boolean onChangeViewModelConfirmPwdIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelConfirmPwdIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads the next pass to recompute titleText's visibility.
     */
    public final boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads the next pass to recompute the submit button's background and enabled state.
     */
    public final boolean onChangeViewModelInputCorrect(androidx.databinding.ObservableBoolean ViewModelInputCorrect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPasswordGet = null;
        android.graphics.drawable.Drawable viewModelNewPwdIconGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        android.graphics.drawable.Drawable viewModelConfirmPwdIconGet = null;
        int viewModelSubmitEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelInputCorrectGet = false;
        android.graphics.drawable.Drawable submitButtonBackground = null;
        SetNewPwdClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;
        com.ixrotix.qy_login.vm.SettingNewPwdVM viewModel = this.viewModel;

        // 0xff covers all eight bits, so reading is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 plus the view-model and full-rebind bits; for example, dirtyFlags of
            // 0x4 alone skips this block and leaves newPwdInput untouched.
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    // Registration runs even when the view model is null, so passing null drops
                    // the old observable from slot 0 and stops its notices.
                    updateRegistration(0, viewModelNewPassword);

                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            // Mask 0xc2: the newPwdIcon drawable, later set on backImage.
            if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelNewPwdIcon = null;
                    if (viewModel != null) {
                        // read viewModel.newPwdIcon
                        viewModelNewPwdIcon = viewModel.getNewPwdIcon();
                    }
                    updateRegistration(1, viewModelNewPwdIcon);

                    if (viewModelNewPwdIcon != null) {
                        // read viewModel.newPwdIcon.get()
                        viewModelNewPwdIconGet = viewModelNewPwdIcon.get();
                    }
            }
            // Mask 0xc4: the confirmPassword text, later written into confirmPwdInput.
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateRegistration(2, viewModelConfirmPassword);

                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            // Mask 0xc8: the confirmPwdIcon drawable, later set on eyeImage.
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelConfirmPwdIcon = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPwdIcon
                        viewModelConfirmPwdIcon = viewModel.getConfirmPwdIcon();
                    }
                    updateRegistration(3, viewModelConfirmPwdIcon);

                    if (viewModelConfirmPwdIcon != null) {
                        // read viewModel.confirmPwdIcon.get()
                        viewModelConfirmPwdIconGet = viewModelConfirmPwdIcon.get();
                    }
            }
            // Mask 0xd0: a null view model or field leaves the value false, so titleText becomes
            // GONE.
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelSubmitEnabled = null;
                    boolean viewModelSubmitEnabledGet = false;
                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateRegistration(4, viewModelSubmitEnabled);

                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }
                    // "not now" is offered only when a password is being set for the first time
                    viewModelSubmitEnabledViewVISIBLEViewGONE = ((viewModelSubmitEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe0: with inputCorrect true the button gets the enable drawable and is
            // enabled, while false, or a null view model, gives the un_enable drawable and a
            // disabled button.
            if ((dirtyFlags & 0xe0L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelInputCorrect = null;
                    if (viewModel != null) {
                        // read viewModel.inputCorrect
                        viewModelInputCorrect = viewModel.getInputCorrect();
                    }
                    updateRegistration(5, viewModelInputCorrect);

                    if (viewModelInputCorrect != null) {
                        // read viewModel.inputCorrect.get()
                        viewModelInputCorrectGet = viewModelInputCorrect.get();
                    }
                    // read viewModel.inputCorrect.get() ? @drawable/bg_btn_login_next_enable : @drawable/bg_btn_login_next_un_enable
                    submitButtonBackground = ((viewModelInputCorrectGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.submitButton.getContext(), DrawableIds.bg_btn_login_next_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.submitButton.getContext(), DrawableIds.bg_btn_login_next_un_enable)));
            }
            // One SetNewPwdClickListener is created lazily and reused by having its target
            // swapped; with no view model the local stays null, and the closeImage and titleText
            // click listeners are cleared.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onViewClick
                    viewModelOnViewClickAndroidViewViewOnClickListener = (((mViewModelOnViewClickAndroidViewViewOnClickListener == null) ? (mViewModelOnViewClickAndroidViewViewOnClickListener = new SetNewPwdClickListener()) : mViewModelOnViewClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.backImage.setOnClickListener(mCallback1);
            // Text watchers are attached only on a full rebind, so setting a new view model does
            // not add further watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPwdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPwdInputandroidTextAttrChanged);
            this.eyeImage.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPwdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPwdInputandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback3);
        }
        // Each view write uses the same mask as its read block, because the locals of groups that
        // were not read still hold null or false and would wrongly clear the view.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backImage, viewModelNewPwdIconGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            this.closeImage.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPwdInput, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.eyeImage, viewModelConfirmPwdIconGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPwdInput, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, submitButtonBackground);
            // The enabled state follows the same inputCorrect value as the background, so the
            // button looks disabled whenever it is.
            this.submitButton.setEnabled(viewModelInputCorrectGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            this.titleText.setVisibility(viewModelSubmitEnabledViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class SetNewPwdClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced by setValue on each pass where the view-model bits are set; it is never cleared
         * to null by this class.
         */
        public com.ixrotix.qy_login.vm.SettingNewPwdVM value;
        public SetNewPwdClickListener setValue(com.ixrotix.qy_login.vm.SettingNewPwdVM value) {
            this.value = value;
            // A null view model yields a null listener, so setOnClickListener removes the click
            // handling instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only ever attached after setValue with a non-null view model, so value is set when a
            // click arrives.
            this.value.onViewClick(arg0);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each IndexClickListener was built with; taps are ignored while no
        // view model is set, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ixrotix.qy_login.vm.SettingNewPwdVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleNewPwdVisibility(newPwdInput);
                }
                break;
            }
            case 2: {
                // viewModel
                com.ixrotix.qy_login.vm.SettingNewPwdVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleConfirmPwdVisibility(confirmPwdInput);
                }
                break;
            }
            case 3: {
                // viewModel
                com.ixrotix.qy_login.vm.SettingNewPwdVM viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.newPwdIcon
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel.confirmPwdIcon
        flag 4 (0x10L): viewModel.submitEnabled
        flag 5 (0x20L): viewModel.inputCorrect
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
