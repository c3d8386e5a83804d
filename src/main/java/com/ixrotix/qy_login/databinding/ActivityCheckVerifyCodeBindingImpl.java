/*
 * Connects a CheckVerifyCodeVM view model to the views of a verify-code screen using the androidx
 * data binding framework. Thirteen observables of the view model are registered in slots 0 to 12.
 * Each change handler sets one bit in dirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, reads again only the observables whose bits are set, and pushes their
 * values into the views. Three inverse listeners copy text the user edits back into view-model
 * fields. Clicks reach the view model in two ways: four IndexClickListener instances routed by
 * source id through onItemClick, and one shared VerifyCodeClickListener that forwards to
 * onViewClick.
 */
package com.ixrotix.qy_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.huileya.BR;
import com.selvabex.huileya.R;
import app.resources.DrawableIds;
import app.binding.ViewBindings;
import app.ui.listener2.IndexClickListener;

/**
 * Implements ItemClickCallback so that each IndexClickListener built in the constructor can call
 * back into onItemClick with its own source id.
 */
public class ActivityCheckVerifyCodeBindingImpl extends ActivityCheckVerifyCodeBinding implements IndexClickListener.ItemClickCallback{

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the bindings array for views that carry no binding
     * expression, so that mapBindings can still place them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar goes to index 14 and verifyCodeRL to index 15. Both are passed to the base
        // constructor from those indices.
        sViewsWithIds.put(R.id.titleBar, 14);
        sViewsWithIds.put(R.id.verifyCodeRL, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here rather than in the base class. It is read from bindings[6], bound to
     * viewModel.verifyCodeField, and given codeTextListener as its text watcher.
     */
    @NonNull
    public final android.widget.EditText verifyCodeInput;
    // variables
    public com.ixrotix.qy_login.databinding.ActivityCheckVerifyCodeBindingImpl.VerifyCodeClickListener verifyCodeClickListener;
    /**
     * Runs when the text of codeEditText changes. It copies that text into
     * viewModel.passwordField. It does nothing when the view model or that field is null, so text
     * typed before setViewModel is not stored anywhere.
     */
    public androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.get()
            java.lang.String passwordFieldGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = ActivityCheckVerifyCodeBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.passwordField
                androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = viewModel.getPasswordField();
                // viewModel.passwordField != null
                boolean viewModelPasswordFieldJavaLangObjectNull = false;

                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {




                    // Setting the field notifies this binding through slot 5, which marks bit 0x20
                    // and rebinds codeEditText with the same text. The library's setText adapter
                    // returns early when the contents are unchanged, so the edit does not loop.
                    viewModelPasswordField.set(((java.lang.String) (passwordFieldGet)));
                }
            }
        }
    };
    /**
     * Runs when the text of verifyCodeInput changes and writes it into viewModel.verifyCodeField.
     * That field is registered in slot 3, so the write comes back as bit 0x8.
     */
    public androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeField.get()
            java.lang.String verifyCodeFieldGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCodeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = ActivityCheckVerifyCodeBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.verifyCodeField
                androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField = viewModel.getVerifyCodeField();
                // viewModel.verifyCodeField != null
                boolean viewModelVerifyCodeFieldJavaLangObjectNull = false;

                viewModelVerifyCodeFieldJavaLangObjectNull = (viewModelVerifyCodeField) != (null);
                if (viewModelVerifyCodeFieldJavaLangObjectNull) {




                    // Same null guards as the other inverse listeners: with no view model, or a
                    // null verifyCodeField, the edited text is dropped.
                    viewModelVerifyCodeField.set(((java.lang.String) (verifyCodeFieldGet)));
                }
            }
        }
    };
    /**
     * Runs when the text of phoneEditText changes and writes it into viewModel.phoneField. That
     * field is registered in slot 9, bit 0x200, which also drives phoneEditText's text in
     * executeBindings.
     */
    public androidx.databinding.InverseBindingListener inputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneField.get()
            java.lang.String phoneFieldGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = ActivityCheckVerifyCodeBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.phoneField
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = viewModel.getPhoneField();
                // viewModel.phoneField != null
                boolean viewModelPhoneFieldJavaLangObjectNull = false;

                viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                if (viewModelPhoneFieldJavaLangObjectNull) {




                    viewModelPhoneField.set(((java.lang.String) (phoneFieldGet)));
                }
            }
        }
    };
    // OnClickListeners for the variables
    @Nullable
    public final android.view.View.OnClickListener onClickListener1;
    @Nullable
    public final android.view.View.OnClickListener onClickListener2;
    @Nullable
    public final android.view.View.OnClickListener onClickListener3;
    @Nullable
    public final android.view.View.OnClickListener onClickListener4;

    /**
     * Bits 0x1 to 0x1000 match observable slots 0 to 12, 0x2000 marks a new view model and 0x4000
     * a full rebind. It starts at -1, all bits set, until the constructor's invalidateAll replaces
     * it with 0x4000.
     */
    public long dirtyFlags = -1L;
    /**
     * mapBindings walks the root view and collects 16 views into an array, indexed by their layout
     * tags or by sViewsWithIds.
     */
    public ActivityCheckVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityCheckVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching the thirteen cases of onFieldChange. The
        // listed indices pick each view of the base class out of the bindings array.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Clears the layout tags that were used to locate each bound view, so the tags are no
        // longer held on the views once the binding owns them.
        this.tipText.setTag(null);
        this.resendText.setTag(null);
        this.codeEditText.setTag(null);
        this.contentLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.eyeIcon.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verifyCodeInput = (android.widget.EditText) bindings[6];
        this.verifyCodeInput.setTag(null);
        this.countdownText.setTag(null);
        this.phoneEditText.setTag(null);
        this.getCodeButton.setTag(null);
        this.errorText.setTag(null);
        this.agreementText.setTag(null);
        // Records this binding on the root view so that a later lookup by root view finds this
        // instance.
        setRootTag(root);
        // listeners
        this.onClickListener1 = new IndexClickListener(this, 2); // CheckVerifyCodeVM.bindGraphImage
        this.onClickListener2 = new IndexClickListener(this, 1); // CheckVerifyCodeVM.startCountdown
        this.onClickListener3 = new IndexClickListener(this, 4); // CheckVerifyCodeVM.toggleAgreement
        this.onClickListener4 = new IndexClickListener(this, 3); // CheckVerifyCodeVM.checkVerifyAndDoNext
        // Sets only the full-rebind bit, so the first executeBindings attaches watchers and click
        // listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it right away, so several invalidations
        // before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrotix.qy_login.vm.CheckVerifyCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2000, which every per-field mask includes. The next pass therefore reads and
     * registers the new view model's observables and rebuilds the click listener. Text watchers
     * and the four IndexClickListeners are not reattached, since those need bit 0x4000.
     */
    public void setViewModel(@Nullable com.ixrotix.qy_login.vm.CheckVerifyCodeVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        // Tells anyone observing this binding that its viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTipVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onNumberChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onSendTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onTextColorChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onButtonVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onHintVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onDrawableChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        // Unknown slot ids report no change, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0, filled from getShowVerifyHint, bit 0x1. The handlers that follow react only to
     * BR._all, which is the id these observable types send on set, and ignore other field ids.
     */
    public final boolean onTipVisibleChanged(androidx.databinding.ObservableBoolean viewModelShowVerifyHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, filled from getAgreementRequired, bit 0x2. This drives tipText's color and
     * errorText's visibility.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean viewModelAgreementRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, filled from getTitleText, bit 0x4. This drives resendText's text.
     */
    public final boolean onNumberChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, filled from getVerifyCodeField, bit 0x8. This drives verifyCodeInput's text.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, filled from getPasswordRequired, bit 0x10. This drives contentLayout's visibility.
     */
    public final boolean onVisibleChanged(androidx.databinding.ObservableBoolean viewModelPasswordRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSendTextChanged(androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, filled from getInputCorrect, bit 0x40. This drives submitButton's background and
     * enabled state.
     */
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean viewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextColorChanged(androidx.databinding.ObservableInt viewModelCountdownField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, filled from getTipText, bit 0x100. This drives tipText's text.
     */
    public final boolean onCodeChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, filled from getDisabled, bit 0x400. This drives agreementText's visibility.
     */
    public final boolean onButtonVisibleChanged(androidx.databinding.ObservableBoolean viewModelDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintVisibleChanged(androidx.databinding.ObservableBoolean viewModelShowBindHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, filled from getCheckIcon, bit 0x1000. This drives errorText's start drawable.
     */
    public final boolean onDrawableChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelErrorIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them under the lock. A change that arrives during binding
        // sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null. Booleans give GONE,
        // text becomes null, the color int becomes 0 and the drawable becomes null.
        androidx.databinding.ObservableBoolean viewModelShowVerifyHint = null;
        boolean viewModelShowVerifyHintGet = false;
        int viewModelShowVerifyHintGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelAgreementRequired = null;
        boolean viewModelAgreementRequiredGet = false;
        int viewModelAgreementRequiredGetViewVISIBLEViewGONE = 0;
        int tipTextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField = null;
        java.lang.String viewModelVerifyCodeFieldGet = null;
        com.ixrotix.qy_login.databinding.ActivityCheckVerifyCodeBindingImpl.VerifyCodeClickListener viewModelAndroidViewViewOnClickListenerNull = null;
        java.lang.ref.WeakReference<android.text.SpannableStringBuilder> viewModelErrorRef = null;
        android.text.SpannableStringBuilder viewModelErrorRefGet = null;
        androidx.databinding.ObservableBoolean viewModelPasswordRequired = null;
        boolean viewModelPasswordRequiredGet = false;
        int viewModelPasswordRequiredGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        java.lang.String viewModelPasswordFieldGet = null;
        androidx.databinding.ObservableBoolean viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGet = false;
        android.graphics.drawable.Drawable submitButtonEnabledViewDrawableBackgroundDrawableBgBtnLoginNextEnableSubmitButtonEnabledViewDrawableBackgroundDrawableBgBtnLoginNextUnEnable = null;
        androidx.databinding.ObservableInt viewModelCountdownField = null;
        int viewModelCountdownFieldGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipText = null;
        java.lang.String viewModelTipTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        java.lang.String viewModelPhoneFieldGet = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;
        boolean viewModelDisabledGet = false;
        int viewModelDisabledGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowBindHint = null;
        boolean viewModelShowBindHintGet = false;
        int viewModelShowBindHintGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelErrorIcon = null;
        android.graphics.drawable.Drawable viewModelErrorIconGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = this.viewModel;

        // 0x7fff covers bits 0 to 14. If none is set, all reads are skipped, and no write below
        // can pass its mask either.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Runs for the slot's own bit 0x1, for a new view model (0x2000) or for a full rebind
            // (0x4000).
            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showVerifyHint
                    viewModelShowVerifyHint = viewModel.getShowVerifyHint();
                }
                // Registers the current observable in slot 0, replacing whatever that slot held
                // before. Passing null, when there is no view model, unregisters it, so an old
                // view model's observable stops triggering rebinds.
                updateRegistration(0, viewModelShowVerifyHint);


                if (viewModelShowVerifyHint != null) {
                    // read viewModel.showVerifyHint.get()
                    viewModelShowVerifyHintGet = viewModelShowVerifyHint.get();
                }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelShowVerifyHintGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read viewModel.showVerifyHint.get() ? View.VISIBLE : View.GONE
                viewModelShowVerifyHintGetViewVISIBLEViewGONE = ((viewModelShowVerifyHintGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agreementRequired
                    viewModelAgreementRequired = viewModel.getAgreementRequired();
                }
                updateRegistration(1, viewModelAgreementRequired);


                if (viewModelAgreementRequired != null) {
                    // read viewModel.agreementRequired.get()
                    viewModelAgreementRequiredGet = viewModelAgreementRequired.get();
                }
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelAgreementRequiredGet) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.agreementRequired.get() ? View.VISIBLE : View.GONE
                viewModelAgreementRequiredGetViewVISIBLEViewGONE = ((viewModelAgreementRequiredGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read viewModel.agreementRequired.get() ? color_ff5800 : color_666666
                tipTextColor = ((viewModelAgreementRequiredGet) ? (getColorFromResource(tipText, R.color.color_ff5800)) : (getColorFromResource(tipText, R.color.color_666666)));
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateRegistration(2, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verifyCodeField
                    viewModelVerifyCodeField = viewModel.getVerifyCodeField();
                }
                updateRegistration(3, viewModelVerifyCodeField);


                if (viewModelVerifyCodeField != null) {
                    // read viewModel.verifyCodeField.get()
                    viewModelVerifyCodeFieldGet = viewModelVerifyCodeField.get();
                }
            }
            // Only a new view model or a full rebind reaches this block. The click target and the
            // agreement text are not observable, so changes to them inside the view model show
            // only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6000L) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    if (verifyCodeClickListener == null) {
                        verifyCodeClickListener = new com.ixrotix.qy_login.databinding.ActivityCheckVerifyCodeBindingImpl.VerifyCodeClickListener();
                    }
                    // When the view model is null this line is skipped and the listener stays
                    // null. resendText, clearIcon, countdownText and agreementText then lose their
                    // click listener.
                    viewModelAndroidViewViewOnClickListenerNull = verifyCodeClickListener.setValue(viewModel);

                    // read viewModel.errorRef
                    viewModelErrorRef = viewModel.getAgreementTextRef();
                }


                // The reference is weak and may already be cleared, in which case errorText's text
                // is set to null.
                if (viewModelErrorRef != null) {
                    // read viewModel.errorRef.get()
                    viewModelErrorRefGet = viewModelErrorRef.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordRequired
                    viewModelPasswordRequired = viewModel.getPasswordRequired();
                }
                updateRegistration(4, viewModelPasswordRequired);


                if (viewModelPasswordRequired != null) {
                    // read viewModel.passwordRequired.get()
                    viewModelPasswordRequiredGet = viewModelPasswordRequired.get();
                }
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelPasswordRequiredGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read viewModel.passwordRequired.get() ? View.VISIBLE : View.GONE
                viewModelPasswordRequiredGetViewVISIBLEViewGONE = ((viewModelPasswordRequiredGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateRegistration(5, viewModelPasswordField);


                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.get()
                    viewModelPasswordFieldGet = viewModelPasswordField.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getInputCorrect();
                }
                updateRegistration(6, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelSubmitEnabledGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read viewModel.submitEnabled.get() ? bg_btn_login_next_enable : bg_btn_login_next_un_enable
                submitButtonEnabledViewDrawableBackgroundDrawableBgBtnLoginNextEnableSubmitButtonEnabledViewDrawableBackgroundDrawableBgBtnLoginNextUnEnable = ((viewModelSubmitEnabledGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(submitButton.getContext(), DrawableIds.bg_btn_login_next_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(submitButton.getContext(), DrawableIds.bg_btn_login_next_un_enable)));
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countdownField
                    viewModelCountdownField = viewModel.getCountdownField();
                }
                updateRegistration(7, viewModelCountdownField);


                // The int is passed to setTextColor below as an ARGB color. A missing field leaves
                // it at 0, which is fully transparent text.
                if (viewModelCountdownField != null) {
                    // read viewModel.countdownField.get()
                    viewModelCountdownFieldGet = viewModelCountdownField.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tipText
                    viewModelTipText = viewModel.getTipText();
                }
                updateRegistration(8, viewModelTipText);


                if (viewModelTipText != null) {
                    // read viewModel.tipText.get()
                    viewModelTipTextGet = viewModelTipText.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                updateRegistration(9, viewModelPhoneField);


                if (viewModelPhoneField != null) {
                    // read viewModel.phoneField.get()
                    viewModelPhoneFieldGet = viewModelPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.getDisabled();
                }
                updateRegistration(10, viewModelDisabled);


                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelDisabledGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.disabled.get() ? View.VISIBLE : View.GONE
                viewModelDisabledGetViewVISIBLEViewGONE = ((viewModelDisabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBindHint
                    viewModelShowBindHint = viewModel.getShowBindHint();
                }
                updateRegistration(11, viewModelShowBindHint);


                if (viewModelShowBindHint != null) {
                    // read viewModel.showBindHint.get()
                    viewModelShowBindHintGet = viewModelShowBindHint.get();
                }
                if((dirtyFlags & 0x6800L) != 0) {
                    if(viewModelShowBindHintGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read viewModel.showBindHint.get() ? View.VISIBLE : View.GONE
                viewModelShowBindHintGetViewVISIBLEViewGONE = ((viewModelShowBindHintGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x7000 is the slot-12 bit 0x1000 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorIcon
                    viewModelErrorIcon = viewModel.getCheckIcon();
                }
                updateRegistration(12, viewModelErrorIcon);


                if (viewModelErrorIcon != null) {
                    // read viewModel.errorIcon.get()
                    viewModelErrorIconGet = viewModelErrorIcon.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6100L) != 0) {

            // The adapter skips the update when tipText already shows the same contents.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelTipTextGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Color and visibility are written together because both come from agreementRequired,
            // bit 0x2.
            this.tipText.setTextColor(tipTextColor);
            this.errorText.setVisibility(viewModelAgreementRequiredGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            this.resendText.setOnClickListener(viewModelAndroidViewViewOnClickListenerNull);
            this.clearIcon.setOnClickListener(viewModelAndroidViewViewOnClickListenerNull);
            this.countdownText.setOnClickListener(viewModelAndroidViewViewOnClickListenerNull);
            // errorText's text comes from the weak-reference read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelErrorRefGet);
            this.agreementText.setOnClickListener(viewModelAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendText, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, viewModelPasswordFieldGet);
        }
        // Runs only after invalidateAll. It installs the text watchers that feed the inverse
        // listeners and attaches the IndexClickListeners, so these survive a later setViewModel
        // unchanged.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            this.eyeIcon.setOnClickListener(this.onClickListener1);
            this.submitButton.setOnClickListener(this.onClickListener4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            ViewBindings.setUnderline(this.countdownText, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTextListener);
            this.getCodeButton.setOnClickListener(this.onClickListener2);
            this.errorText.setOnClickListener(this.onClickListener3);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.contentLayout.setVisibility(viewModelPasswordRequiredGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitButton, submitButtonEnabledViewDrawableBackgroundDrawableBgBtnLoginNextEnableSubmitButtonEnabledViewDrawableBackgroundDrawableBgBtnLoginNextUnEnable);
            // Enabled state follows the same boolean that chose the background, so a disabled look
            // always comes with a disabled button.
            this.submitButton.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeInput, viewModelVerifyCodeFieldGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.countdownText.setVisibility(viewModelShowVerifyHintGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.phoneEditText.setVisibility(viewModelShowBindHintGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // The count is applied as a color value, not as text.
            this.getCodeButton.setTextColor(viewModelCountdownFieldGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // A null icon, from a missing field or no view model, clears the start drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.errorText, viewModelErrorIconGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // disabled true shows agreementText. false or a missing field hides it with GONE.
            this.agreementText.setVisibility(viewModelDisabledGetViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class VerifyCodeClickListener implements android.view.View.OnClickListener{
        public com.ixrotix.qy_login.vm.CheckVerifyCodeVM value;
        public VerifyCodeClickListener setValue(com.ixrotix.qy_login.vm.CheckVerifyCodeVM value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear listeners instead of
            // attaching one with no target. The attached instance therefore always has a non-null
            // value.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onViewClick(view);
        }
    }
    // Listeners
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = ActivityCheckVerifyCodeBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.scenes
                    androidx.databinding.ObservableField<java.lang.String> viewModelScenes = viewModel.getScenes();
                    // viewModel.scenes != null
                    boolean viewModelScenesJavaLangObjectNull = false;

                    viewModelScenesJavaLangObjectNull = (viewModelScenes) != (null);
                    if (viewModelScenesJavaLangObjectNull) {


                        java.lang.String viewModelScenesGet = viewModelScenes.get();
                        // Passes the current scenes value, which may itself be null, along with
                        // the getCodeButton and eyeIcon views. A null scenes field skips the call
                        // entirely.
                        viewModel.startCountdown(viewModelScenesGet, getCodeButton, eyeIcon);
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = ActivityCheckVerifyCodeBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Hands eyeIcon to the view model. Attached to eyeIcon with source id 2.
                    viewModel.bindGraphImage(eyeIcon);
                }
                break;
            }
            case 3: {
                // viewModel
                com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = ActivityCheckVerifyCodeBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Attached to submitButton with source id 3. It runs even if the button's
                    // state changes afterwards, since only the view model's null check gates it.
                    viewModel.checkVerifyAndDoNext();
                }
                break;
            }
            case 4: {
                // viewModel
                com.ixrotix.qy_login.vm.CheckVerifyCodeVM viewModel = ActivityCheckVerifyCodeBindingImpl.this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Attached to errorText with source id 4.
                    viewModel.toggleAgreement();
                }
                break;
            }
        }
    }
}
