/*
 * Connects the verify-code login screen's views to a VerifyCodeLoginVM in both directions. Ten
 * observable fields of the view model are registered in numbered slots, and each change sets a bit
 * in mDirtyFlags; executeBindings later reads the values that changed and writes them onto the
 * views. Going the other way, three InverseBindingListener fields copy typed text back into the
 * matching ObservableField, and clicks reach the view model through five IndexClickListener
 * callbacks routed via onItemClick and a shared VmClickListener. Every access to mDirtyFlags
 * synchronizes on the instance, while executeBindings works on a local snapshot. Observables are
 * registered only inside executeBindings, so nothing is observed until the first rebind has run.
 */
package com.ixrotix.qy_login.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.qy_login.vm.VerifyCodeLoginVM;

import com.selvabex.huileya.BR;
import com.selvabex.huileya.R;
import app.binding.ViewBindings;
import app.ui.listener2.IndexClickListener;

import java.lang.ref.WeakReference;

/**
 * Serves both as the layout binding and as the ItemClickCallback that each IndexClickListener
 * built in the constructor reports back to.
 */
public class ActivityVerifyCodeLoginBindingImpl extends ActivityVerifyCodeLoginBinding implements IndexClickListener.ItemClickCallback {

    /**
     * With no included layouts, mapBindings resolves only views inside this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by their id, with no expression bound to them; each number is that view's
     * slot in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 15 to 21 sit above the indices used for bound views; for example, slot 19 is the
        // RelativeLayout cast and passed to the base constructor.
        sViewsWithIds.put(R.id.rlTop, 15);
        sViewsWithIds.put(R.id.clContent, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.loginAd, 18);
        sViewsWithIds.put(R.id.PwdRL, 19);
        sViewsWithIds.put(R.id.otherWay, 20);
        sViewsWithIds.put(R.id.otherWayLogin, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ScrollView mboundView2;
    /**
     * Clicking it dispatches source id 1 (startCountdown), and it is hidden whenever canSendCode
     * is true.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;
    /**
     * Two-way bound to the field returned by getVerifyCode, through slot 0 and
     * verifyCodeInputTextListener.
     */
    @NonNull
    public final android.widget.EditText mboundView5;
    // click callbacks, each dispatched to onCallbackClick with its source id
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback's source id matches its field suffix, so mCallback5 reports id 5 and is
     * attached to agreementText.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // listeners
    public VmClickListener mOldClickHandler;

    /**
     * Resolves 22 view slots (indices 0 to 21) from the inflated root, then passes them to the
     * array constructor.
     */
    public ActivityVerifyCodeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityVerifyCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots and matches registration ids 0 to 9 in
        // executeBindings; each cast must agree with the view type stored at that bindings index.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        // Each bound view's tag is cleared once it has been looked up, which leaves the tag free
        // for other uses.
        this.hintView.setTag(null);
        this.phoneInput.setTag(null);
        this.pwdLoginButton.setTag(null);
        this.sendCodeButton.setTag(null);
        this.backButton.setTag(null);
        this.otherWayText.setTag(null);
        this.graphCodeInput.setTag(null);
        this.registerButton.setTag(null);
        this.loginButton.setTag(null);
        this.graphImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.agreementText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 4);
        // The second argument comes back as sourceId in onItemClick, so ids 1 to 5 must stay in
        // step with the cases of that switch.
        mCallback5 = new IndexClickListener(this, 5);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 3);
        // Schedules the first rebind with only the initial-binding bit set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x800, the initial-binding flag, instead of OR-ing it in.
     * Nothing is lost, because every read mask in executeBindings contains 0x800 (for example
     * 0xc01 = 0x800 | 0x400 | 0x1); so one call rereads all values and also runs the one-time
     * listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any bit, including the initial 0x800, has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding untouched,
     * and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VerifyCodeLoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and then sets bit 0x400. Every block in executeBindings has 0x400 in
     * its mask, so replacing the view model rereads all ten observables and moves each slot's
     * registration to the new object's fields.
     */
    public void setViewModel(@Nullable VerifyCodeLoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is requested rather than run here, so several setter calls close together can
        // end in a single executeBindings.
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration notifies a change.
     * localFieldId is the slot number given to updateRegistration, so slot 3 is the field from
     * getNeedGraphCode and slot 4 the one from getGraphCode, whatever the handler names suggest.
     * An unknown id returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCodeTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onIconVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onPanelVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onPhoneTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onHintTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onHintVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onTextColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onDrawableChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onButtonEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds verifyCode. Like each handler below, it sets its bit only when the whole
     * observable changed (BR._all), which is what the ObservableField, ObservableInt and
     * ObservableBoolean setters report; returning true makes the base class request a rebind.
     */
    public final boolean onCodeTextChanged(androidx.databinding.ObservableField<String> ViewModelCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds protocolState, whose int goes to ViewBindings.setFullScroll for the ScrollView
     * in slot 2.
     */
    public final boolean onProgressChanged(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds canSendCode, which controls the visibility of mboundView4.
     */
    public final boolean onIconVisibleChanged(androidx.databinding.ObservableBoolean ViewModelIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the field from getNeedGraphCode, which shows or hides hintView.
     */
    public final boolean onPanelVisibleChanged(androidx.databinding.ObservableBoolean ViewModelPanelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds graphCode, so bit 0x10 refreshes graphCodeInput and not phoneInput.
     */
    public final boolean onPhoneTextChanged(androidx.databinding.ObservableField<String> ViewModelPhoneText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the phone field; bit 0x20 refreshes phoneInput.
     */
    public final boolean onHintTextChanged(androidx.databinding.ObservableField<String> ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds loginEnabled, which controls whether pwdLoginButton is visible.
     */
    public final boolean onHintVisibleChanged(androidx.databinding.ObservableBoolean ViewModelHintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds countdownSeconds, whose int is applied as the send-code button's text color.
     */
    public final boolean onTextColorChanged(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds checkIcon, which becomes agreementText's start drawable.
     */
    public final boolean onDrawableChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds inputCorrect, which enables loginButton and picks its background.
     */
    public final boolean onButtonEnabledChanged(androidx.databinding.ObservableBoolean ViewModelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. First, for each slot whose bit or the 0x400/0x800 bit is set, it reads
     * the current value and renews that slot's registration; second, it writes the computed values
     * to the views under the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a change notified while this
        // method runs sets new bits in mDirtyFlags and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at false, 0 or null, and keeps that value when the view model or its
        // field is null; that default is then written to the view.
        boolean buttonEnabledVmLoginEnabledViewModelButtonEnabledGet = false;
        android.graphics.drawable.Drawable drawableLoginButtonAndroidBackgroundDrawableBgBtnLoginNextEnableBgBtnLoginNextUnEnable = null;
        int hintVisibleVmHintVisibleViewModelHintVisibleGetInt0Int80 = 0;
        java.lang.String codeTextVmVerifyCodeViewModelCodeTextGet = null;
        int progressViewModelProgressGet = 0;
        java.lang.String phoneTextVmPhoneViewModelPhoneTextGet = null;
        int iconVisibleVmGraphImageViewModelIconVisible0Int8 = 0;
        VerifyCodeLoginVM viewModel = mViewModel;
        int panelVisibleVmPwdLoginButtonViewModelPanelVisible0Int4 = 0;
        java.lang.CharSequence agreementTextTextVmAgreementTextRefGet = null;
        android.graphics.drawable.Drawable drawableAgreementTextAndroidDrawableStartViewModelDrawableGet = null;
        java.lang.String phoneViewModelPhoneTextGet = null;
        int textColorSendCodeButtonAndroidTextColorViewModelTextColorGet = 0;
        com.ixrotix.qy_login.databinding.ActivityVerifyCodeLoginBindingImpl.VmClickListener viewModelOnViewClickAndroidViewViewOnClickListener = null;

        // Mask 0xfff covers bits 0 to 11, so the whole read pass is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


                // Mask 0xc01 matches when verifyCode changed (0x1), the view model was replaced
                // (0x400) or this is the initial pass (0x800). Every other block uses the same
                // pattern with its own low bit.
                if ((dirtyFlags & 0xc01L) != 0) {
                        // read viewModel.verifyCode
                        androidx.databinding.ObservableField<String> viewModelVerifyCode = null;
                        if (viewModel != null) {
                            // read viewModel.verifyCode
                            viewModelVerifyCode = viewModel.getVerifyCode();
                        }
                        // Registering null removes any earlier listener on slot 0, so a previous
                        // view model's field no longer marks this binding dirty.
                        updateRegistration(0, viewModelVerifyCode);


                        if (viewModelVerifyCode != null) {
                            // read viewModel.verifyCode.get()
                            codeTextVmVerifyCodeViewModelCodeTextGet = viewModelVerifyCode.get();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {


                        // read viewModel.protocolState != null
                        boolean viewModelProgressJavaLangObjectNull = false;
                        // read viewModel.protocolState
                        androidx.databinding.ObservableInt viewModelProgress = null;
                        // read viewModel.protocolState.get()
                        int viewModelProgressGet = 0;

                        if (viewModel != null) {
                            // read viewModel.protocolState
                            viewModelProgress = viewModel.getProtocolState();
                        }
                        // Slot 1 follows the same steps; when protocolState is missing, 0 is
                        // passed on to setFullScroll.
                        updateRegistration(1, viewModelProgress);

                        viewModelProgressJavaLangObjectNull = (viewModelProgress) != (null);
                        if (viewModelProgressJavaLangObjectNull) {


                            viewModelProgressGet = viewModelProgress.get();
                        }

                        progressViewModelProgressGet = viewModelProgressGet;
                }
                // Only a view-model swap or the initial pass reaches this block. The agreement
                // text and the click listener depend on the view model object and not on any
                // observable, so a new value behind agreementTextRef appears only after the next
                // setViewModel or invalidateAll.
                if ((dirtyFlags & 0xc00L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;



                        // read viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        // When viewModel is null, both locals stay null; the four click listeners
                        // are then removed and agreementText is cleared.
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.agreementTextRef
                            WeakReference<SpannableStringBuilder> agreementTextRef = null;
                            // read viewModel.agreementTextRef.get()
                            java.lang.CharSequence agreementTextRefGet = null;

                            // read viewModel.getAgreementTextRef()
                            agreementTextRef = viewModel.getAgreementTextRef();

                            // read viewModel.onViewClick(android.view.View)
                            viewModelOnViewClickAndroidViewViewOnClickListener = (((mOldClickHandler == null) ? (mOldClickHandler = new com.ixrotix.qy_login.databinding.ActivityVerifyCodeLoginBindingImpl.VmClickListener()) : mOldClickHandler)).setValue(viewModel);
                            // The WeakReference may already be empty, and then agreementText
                            // receives null text.
                            if (agreementTextRef != null) {
                                // read viewModel.agreementTextRef.get()
                                agreementTextRefGet = agreementTextRef.get();
                            }
                            agreementTextTextVmAgreementTextRefGet = agreementTextRefGet;
                        }
                }
                // canSendCode true gives GONE; for example, a value of false leaves mboundView4
                // VISIBLE so it can be clicked.
                if ((dirtyFlags & 0xc04L) != 0) {


                        // read viewModel.canSendCode
                        androidx.databinding.ObservableBoolean viewModelCanSendCode = null;
                        // read viewModel.canSendCode.get()
                        boolean viewModelCanSendCodeGet = false;

                        if (viewModel != null) {
                            // read viewModel.canSendCode
                            viewModelCanSendCode = viewModel.getCanSendCode();
                        }
                        updateRegistration(2, viewModelCanSendCode);

                        if (viewModelCanSendCode != null) {
                            // read viewModel.canSendCode.get()
                            viewModelCanSendCodeGet = viewModelCanSendCode.get();
                        }
                    if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModelCanSendCodeGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read viewModel.canSendCode.get() ? View.GONE : View.VISIBLE
                        iconVisibleVmGraphImageViewModelIconVisible0Int8 = ((viewModelCanSendCodeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xc08L) != 0) {


                        // read viewModel.hintVisible
                        androidx.databinding.ObservableBoolean viewModelHintVisible = null;
                        // read viewModel.hintVisible.get()
                        boolean viewModelHintVisibleGet = false;

                        // Slot 3 reads getNeedGraphCode: true makes hintView VISIBLE, false makes
                        // it GONE, and a null field counts as false.
                        if (viewModel != null) {
                            // read viewModel.hintVisible
                            viewModelHintVisible = viewModel.getNeedGraphCode();
                        }
                        updateRegistration(3, viewModelHintVisible);

                        if (viewModelHintVisible != null) {
                            // read viewModel.hintVisible.get()
                            viewModelHintVisibleGet = viewModelHintVisible.get();
                        }
                    if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModelHintVisibleGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.hintVisible.get() ? View.VISIBLE : View.GONE
                        hintVisibleVmHintVisibleViewModelHintVisibleGetInt0Int80 = ((viewModelHintVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The graphCode value is stored in the local named after phone text and is finally
                // written to graphCodeInput.
                if ((dirtyFlags & 0xc10L) != 0) {


                        // read graphCode
                        java.lang.String graphCodeViewModelGraphCodeGet = null;
                        // read viewModel.graphCode
                        androidx.databinding.ObservableField<String> viewModelGraphCode = null;
                        if (viewModel != null) {
                            // read viewModel.graphCode
                            viewModelGraphCode = viewModel.getGraphCode();
                        }
                        updateRegistration(4, viewModelGraphCode);


                        if (viewModelGraphCode != null) {
                            // read viewModel.graphCode.get()
                            graphCodeViewModelGraphCodeGet = viewModelGraphCode.get();
                        }

                        phoneTextVmPhoneViewModelPhoneTextGet = graphCodeViewModelGraphCodeGet;
                }
                // The phone field's value goes to phoneInput at the write stage.
                if ((dirtyFlags & 0xc20L) != 0) {


                        // read viewModel.phone
                        androidx.databinding.ObservableField<String> viewModelPhoneText = null;
                        // read viewModel.phone.get()
                        java.lang.String viewModelPhoneTextGet = null;

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhoneText = viewModel.getPhone();
                        }
                        updateRegistration(5, viewModelPhoneText);


                        if (viewModelPhoneText != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneTextGet = viewModelPhoneText.get();
                        }

                        phoneViewModelPhoneTextGet = viewModelPhoneTextGet;
                }
                // loginEnabled true shows pwdLoginButton and false sets it GONE; it has no effect
                // on whether loginButton is enabled.
                if ((dirtyFlags & 0xc40L) != 0) {


                        // read viewModel.loginEnabled
                        androidx.databinding.ObservableBoolean viewModelLoginEnabled = null;
                        // read viewModel.loginEnabled.get()
                        boolean viewModelLoginEnabledGet = false;

                        if (viewModel != null) {
                            // read viewModel.loginEnabled
                            viewModelLoginEnabled = viewModel.getLoginEnabled();
                        }
                        updateRegistration(6, viewModelLoginEnabled);

                        if (viewModelLoginEnabled != null) {
                            // read viewModel.loginEnabled.get()
                            viewModelLoginEnabledGet = viewModelLoginEnabled.get();
                        }
                    if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModelLoginEnabledGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.loginEnabled.get() ? View.VISIBLE : View.GONE
                        panelVisibleVmPwdLoginButtonViewModelPanelVisible0Int4 = ((viewModelLoginEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The countdownSeconds int is copied as it is into the local used for
                // sendCodeButton.setTextColor.
                if ((dirtyFlags & 0xc80L) != 0) {


                        // read viewModel.countdownSeconds
                        androidx.databinding.ObservableInt viewModelCountdownSeconds = null;
                        // read viewModel.countdownSeconds.get()
                        int viewModelCountdownSecondsGet = 0;

                        if (viewModel != null) {
                            // read viewModel.countdownSeconds
                            viewModelCountdownSeconds = viewModel.getCountdownSeconds();
                        }
                        updateRegistration(7, viewModelCountdownSeconds);

                        if (viewModelCountdownSeconds != null) {
                            // read viewModel.countdownSeconds.get()
                            viewModelCountdownSecondsGet = viewModelCountdownSeconds.get();
                        }


                        textColorSendCodeButtonAndroidTextColorViewModelTextColorGet = viewModelCountdownSecondsGet;
                }
                // Mask 0xd00 = 0x800 | 0x400 | 0x100, the checkIcon bit.
                if ((dirtyFlags & 0xd00L) != 0) {


                        // read checkIcon
                        android.graphics.drawable.Drawable checkIconViewModelDrawableGet = null;
                        // read viewModel.checkIcon
                        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDrawable = null;
                        // read viewModel.checkIcon.get()
                        android.graphics.drawable.Drawable viewModelDrawableGet = null;

                        if (viewModel != null) {
                            // read viewModel.checkIcon
                            viewModelDrawable = viewModel.getCheckIcon();
                        }
                        updateRegistration(8, viewModelDrawable);


                        if (viewModelDrawable != null) {
                            // read viewModel.checkIcon.get()
                            viewModelDrawableGet = viewModelDrawable.get();
                        }

                        checkIconViewModelDrawableGet = viewModelDrawableGet;

                        drawableAgreementTextAndroidDrawableStartViewModelDrawableGet = checkIconViewModelDrawableGet;
                }
                // Mask 0xe00 = 0x800 | 0x400 | 0x200. One boolean drives both the enabled state
                // and the background, so the two always change together.
                if ((dirtyFlags & 0xe00L) != 0) {


                        // read viewModel.inputCorrect
                        androidx.databinding.ObservableBoolean viewModelButtonEnabled = null;
                        // read viewModel.inputCorrect.get()
                        boolean viewModelButtonEnabledGet = false;

                        if (viewModel != null) {
                            // read viewModel.inputCorrect
                            viewModelButtonEnabled = viewModel.getInputCorrect();
                        }
                        updateRegistration(9, viewModelButtonEnabled);

                        if (viewModelButtonEnabled != null) {
                            // read viewModel.inputCorrect.get()
                            viewModelButtonEnabledGet = viewModelButtonEnabled.get();
                        }
                    // The background is resolved through AppCompatResources with loginButton's
                    // context, choosing one of two drawables according to inputCorrect.
                    if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModelButtonEnabledGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.inputCorrect.get() ? R.drawable.bg_btn_login_next_enable : R.drawable.bg_btn_login_next_un_enable
                        drawableLoginButtonAndroidBackgroundDrawableBgBtnLoginNextEnableBgBtnLoginNextUnEnable = ((viewModelButtonEnabledGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(loginButton.getContext(), R.drawable.bg_btn_login_next_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(loginButton.getContext(), R.drawable.bg_btn_login_next_un_enable)));


                        buttonEnabledVmLoginEnabledViewModelButtonEnabledGet = viewModelButtonEnabledGet;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xe00L) != 0) {

            // With no view model or no inputCorrect field the local stays false, so loginButton is
            // disabled.
            this.loginButton.setEnabled(buttonEnabledVmLoginEnabledViewModelButtonEnabledGet);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginButton, drawableLoginButtonAndroidBackgroundDrawableBgBtnLoginNextEnableBgBtnLoginNextUnEnable);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.hintView.setVisibility(hintVisibleVmHintVisibleViewModelHintVisibleGetInt0Int80);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
            // That is why writing back the text the user just typed doesn't restart the text or
            // move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phoneViewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // One VmClickListener instance serves all four views, so onViewClick can tell them
            // apart only by the View it receives.
            this.pwdLoginButton.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.otherWayText.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(viewModelOnViewClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementText, agreementTextTextVmAgreementTextRefGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.pwdLoginButton.setVisibility(panelVisibleVmPwdLoginButtonViewModelPanelVisible0Int4);
        }
        // Runs only on the initial pass. The watchers and IndexClickListener callbacks stay
        // attached across view-model swaps, because they read mViewModel when an event fires.
        if ((dirtyFlags & 0x800L) != 0) {

            // Only the after-text-changed hook is passed, carrying phoneInputTextListener, so each
            // edit flows back into the phone field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputTextListener);
            this.sendCodeButton.setOnClickListener(mCallback2);
            ViewBindings.setUnderline(this.otherWayText, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.graphCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, graphCodeInputTextListener);
            // Source ids: 4 on loginButton for submit, 3 on graphImage to reload the image, 1 on
            // mboundView4 to start the countdown, and 5 on agreementText to toggle the agreement.
            this.loginButton.setOnClickListener(mCallback4);
            this.graphImage.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyCodeInputTextListener);
            this.agreementText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The EditText in slot 5 shows verifyCode, the same field its watcher writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, codeTextVmVerifyCodeViewModelCodeTextGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.sendCodeButton.setTextColor(textColorSendCodeButtonAndroidTextColorViewModelTextColorGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.agreementText, drawableAgreementTextAndroidDrawableStartViewModelDrawableGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView4.setVisibility(iconVisibleVmGraphImageViewModelIconVisible0Int8);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphCodeInput, phoneTextVmPhoneViewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The protocolState int is handed to setFullScroll together with the ScrollView.
            ViewBindings.setFullScroll(this.mboundView2, progressViewModelProgressGet);
        }
    }
    // click callbacks by source id
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // Each case reads mViewModel at the moment of the click and does nothing when it is null,
        // so clicks made before setViewModel are dropped.
        switch (sourceId) {
            case 1: {
                VerifyCodeLoginVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.startCountdown();
                }
                break;
            }
            case 2: {
                VerifyCodeLoginVM viewModel = mViewModel;
                if (viewModel != null) {
                    // Passes the literal purpose "login" along with the send-code button and the
                    // graph image view.
                    viewModel.sendVerifyCode("login", this.sendCodeButton, this.graphImage);
                }
                break;
            }
            case 3: {
                VerifyCodeLoginVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.loadGraphImage(this.graphImage);
                }
                break;
            }
            case 4: {
                VerifyCodeLoginVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubmitClick();
                }
                break;
            }
            case 5: {
                VerifyCodeLoginVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAgreementCheckedChange();
                }
                break;
            }
        }
    }
    // inverse binding implementations
        public androidx.databinding.InverseBindingListener phoneInputTextListener = new androidx.databinding.InverseBindingListener() {
            // Runs after phoneInput's text changes. It reads the text as a String and stores it in
            // the phone field; that set notifies slot 5, and the rebind that follows writes the
            // same text back, which setText ignores.
            @Override
            public void onChange() {
                // Inverse of viewModel.phone.get()
                String phoneTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityVerifyCodeLoginBindingImpl.this.phoneInput);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.phone != null
                boolean viewModelPhoneTextJavaLangObjectNull1 = false;
                // viewModel.phone
                androidx.databinding.ObservableField<String> viewModelPhoneText = null;
                // viewModel
                VerifyCodeLoginVM viewModel = ActivityVerifyCodeLoginBindingImpl.this.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // An edit made while there is no view model or no phone field is dropped rather
                // than stored.
                if (viewModelJavaLangObjectNull) {


                    viewModelPhoneText = viewModel.getPhone();

                    viewModelPhoneTextJavaLangObjectNull1 = (viewModelPhoneText) != (null);
                    if (viewModelPhoneTextJavaLangObjectNull1) {


                        viewModelPhoneText.set(((java.lang.String) (phoneTextGet)));
                    }
                }
            }
        };
        /**
         * Copies graphCodeInput's text into the field from getGraphCode (slot 4), even though the
         * locals below carry phone names.
         */
        public androidx.databinding.InverseBindingListener graphCodeInputTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.graphCode.get()
                String phoneTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityVerifyCodeLoginBindingImpl.this.graphCodeInput);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.graphCode != null
                boolean viewModelPhoneTextJavaLangObjectNull1 = false;
                // viewModel.graphCode
                androidx.databinding.ObservableField<String> viewModelPhoneText = null;
                // viewModel
                VerifyCodeLoginVM viewModel = ActivityVerifyCodeLoginBindingImpl.this.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhoneText = viewModel.getGraphCode();

                    viewModelPhoneTextJavaLangObjectNull1 = (viewModelPhoneText) != (null);
                    if (viewModelPhoneTextJavaLangObjectNull1) {


                        viewModelPhoneText.set(((java.lang.String) (phoneTextGet)));
                    }
                }
            }
        };
        public androidx.databinding.InverseBindingListener verifyCodeInputTextListener = new androidx.databinding.InverseBindingListener() {
            // Copies the slot-5 EditText's text into the field from getVerifyCode, which notifies
            // slot 0.
            @Override
            public void onChange() {
                // Inverse of viewModel.verifyCode.get()
                String phoneTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.verifyCode != null
                boolean viewModelPhoneTextJavaLangObjectNull1 = false;
                // viewModel.verifyCode
                androidx.databinding.ObservableField<String> viewModelPhoneText = null;
                // viewModel
                VerifyCodeLoginVM viewModel = ActivityVerifyCodeLoginBindingImpl.this.mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhoneText = viewModel.getVerifyCode();

                    viewModelPhoneTextJavaLangObjectNull1 = (viewModelPhoneText) != (null);
                    if (viewModelPhoneTextJavaLangObjectNull1) {


                        viewModelPhoneText.set(((java.lang.String) (phoneTextGet)));
                    }
                }
            }
        };
    // Listener Stub Implementations
    public static class VmClickListener implements android.view.View.OnClickListener{
        /**
         * Set through setValue each time the view-model block of executeBindings runs, and read
         * when a click arrives.
         */
        public VerifyCodeLoginVM value;
        /**
         * Returns null for a null view model, so the views get no listener at all instead of one
         * whose onClick would dereference null.
         */
        public VmClickListener setValue(VerifyCodeLoginVM value) {
            this.value = value;
            return value == null ? null : this;}
        /**
         * Forwards each click, together with its source view, to the view model's onViewClick.
         */
        @Override
        public void onClick(android.view.View arg0) { this.value.onViewClick(arg0); }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyCode
        flag 1 (0x2L): viewModel.protocolState
        flag 2 (0x4L): viewModel.canSendCode
        flag 3 (0x8L): viewModel.hintVisible
        flag 4 (0x10L): viewModel.graphCode
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.loginEnabled
        flag 7 (0x80L): viewModel.countdownSeconds
        flag 8 (0x100L): viewModel.checkIcon
        flag 9 (0x200L): viewModel.inputCorrect
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
