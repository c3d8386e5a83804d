/*
 * Binds the account login layout to an AccountLoginVM. The framework calls executeBindings, and it
 * pushes view-model values into the views. State changes only set bits in mDirtyFlags under the
 * object lock and then request a rebind. These changes come from setViewModel, invalidateAll and
 * the observable callbacks routed through onFieldChange. executeBindings takes those bits, clears
 * them, re-reads and re-registers only the affected view-model values, and updates only the
 * matching views. Data also flows back the other way: three text watchers write user edits into
 * the view model. Clicks reach the view model through indexed callbacks handled by onItemClick or
 * through one shared AccountLoginClickListener.
 */
package com.ixrotix.qy_login.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrotix.qy_login.vm.AccountLoginVM;

import com.selvabex.huileya.BR;
import app.resources.DrawableIds;
import com.selvabex.huileya.R;
import app.binding.ViewBindings;
import app.ui.listener2.IndexClickListener;

import java.lang.ref.WeakReference;

/**
 * Implements ItemClickCallback so that the six IndexClickListener instances created in the
 * constructor can report clicks back here, each carrying its own index.
 */
public class ActivityAccountLoginBindingImpl extends ActivityAccountLoginBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has nothing to merge.
        sIncludes = null;
        // Maps layout ids to slots 18 to 23 of the bindings array. These views have ids but no
        // binding expressions, and mapBindings needs the map to place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.clContent, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.PwdRL, 21);
        sViewsWithIds.put(R.id.otherWay, 22);
        sViewsWithIds.put(R.id.otherWayLogin, 23);
    }

    /**
     * Cached across passes and reused by executeBindings, so a rebind with the same view model
     * does not allocate a new listener.
     */
    public AccountLoginClickListener clickListener;
    /**
     * Inverse binding for the account EditText. It is attached only on a full rebind (bit 0x2000),
     * and it runs on every text change.
     */
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into the view model's account field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            // Reads mViewModel at call time. If there is no view model, or its account field is
            // null, the typed text is silently not stored.
            AccountLoginVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAccount = viewModel.getAccount();
                if (viewModelAccount != null) {
                    viewModelAccount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as for the account field, but for the password EditText into getPwd().
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into the view model's password field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            AccountLoginVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPwd();
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back again, for the verify code EditText into getVerifyCode().
     */
    public InverseBindingListener verifyCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Push the edited text back into the view model's verify code field
            String callbackArg_0 = TextViewBindingAdapter.getTextString(verifyCodeInput);
            AccountLoginVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelVerifyCode = viewModel.getVerifyCode();
                if (viewModelVerifyCode != null) {
                    viewModelVerifyCode.set(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field, 0x800 for the view model, 0x2000 for a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Root of the layout (binding slot 0).
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Receives the int from getProtocolState through ViewBindings.setFullScroll.
     */
    @NonNull
    public final ScrollView mboundView2;
    /**
     * Its clicks call clearAccount (callback 1). Its visibility follows isCodeSending, inverted.
     */
    @NonNull
    public final ImageView mboundView4;
    /**
     * Shows the drawable from getPwdIcon.
     */
    @NonNull
    public final AppCompatImageView mboundView7;
    /**
     * The six callbacks below are created once in the constructor. Their numbers are the sourceId
     * values that onItemClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Inflation path: mapBindings walks the view tree and fills a 24-slot array, using the tags
     * plus sViewsWithIds, then hands the array to the other constructor.
     */
    public ActivityAccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed on is the number of observable slots, matching local field ids 0 to 10 in
        // onFieldChange and in updateRegistration. The argument order must follow the superclass
        // constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 11
            , (LinearLayout) bindings[8]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[21]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[6]
            , (AppCompatTextView) bindings[13]
            , (EditText) bindings[9]
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[11]
            , (ImageView) bindings[10]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[23]
            , (EditText) bindings[5]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find each view, so later tag lookups on
        // these views see null.
        this.accountClearIcon.setTag(null);
        this.accountInput.setTag(null);
        this.clearPasswordIcon.setTag(null);
        this.optionIcon.setTag(null);
        this.getCodeText.setTag(null);
        this.codeClearLayout.setTag(null);
        this.primaryActionText.setTag(null);
        this.passwordInput.setTag(null);
        this.backIcon.setTag(null);
        this.loginButton.setTag(null);
        this.passwordToggle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.verifyCodeInput.setTag(null);
        this.registerText.setTag(null);
        this.secondaryActionText.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Callback numbers map to actions in onItemClick: 1 clears the account, 2 toggles password
        // visibility, 3 loads the graph code, 4 logs in, 5 toggles the agreement, 6 opens the
        // debug tool.
        mCallback3 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback6 = new IndexClickListener(this, 6);
        mCallback2 = new IndexClickListener(this, 2);
        // Schedules the first full pass. Without it the views would keep their layout defaults and
        // no text watchers or click listeners would be attached.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        // Each branch re-reads mViewModel, so a click arriving before setViewModel, or after
        // setting it to null, is ignored. An unknown sourceId falls to default and does nothing.
        switch (sourceId) {
            case 1: {
                AccountLoginVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.clearAccount();
                }
                break;
            }
            case 2: {
                AccountLoginVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Passes passwordInput so the view model can change that EditText directly.
                    viewModel.togglePwdVisible(passwordInput);
                }
                break;
            }
            case 3: {
                AccountLoginVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Passes the passwordToggle view, the same view that raised callback 3.
                    viewModel.loadGraphCode(passwordToggle);
                }
                break;
            }
            case 4: {
                AccountLoginVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.login();
                }
                break;
            }
            case 5: {
                AccountLoginVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toggleAgreement();
                }
                break;
            }
            case 6: {
                AccountLoginVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openDebugTool();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2000 rather than adding to them. Every section
                // mask in executeBindings contains 0x2000, so one full pass recomputes every view
                // and re-attaches the watchers and listeners.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial -1L, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel and context are accepted. Returning false for any other id lets the
        // caller know the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((AccountLoginVM) variable);
        }
        else if (BR.context == variableId) {
            // setContext stores nothing, so a context passed here has no effect on the views.
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountLoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is part of every section mask (0x28xx), so a new view model makes every
            // value be re-read and re-registered. Because 0x2000 is not set, the text watchers and
            // indexed click listeners stay as they are.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only asks for a pass. The views change when executeBindings runs.
        super.requestRebind();
    }
    public void setContext(@Nullable Context Context) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings. For example, an edit to getAccount() arrives as slot 8 and marks bit
        // 0x100. Returning false means nothing was marked and no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeButtonVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIconHidden((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelScrollDirection((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLogoDrawable((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelVerifyCode((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAccountClearVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLoginEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordClearVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAccount((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelRegisterIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCodeButtonVisible(MutableLiveData<Boolean> ViewModelCodeButtonVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Notifications for any other fieldId
        // return false and are dropped. The remaining handlers follow the same rule, each with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of mboundView4.
     */
    public final boolean onChangeViewModelIconHidden(ObservableBoolean ViewModelIconHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the value passed to setFullScroll on mboundView2.
     */
    public final boolean onChangeViewModelScrollDirection(ObservableInt ViewModelScrollDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLogoDrawable(ObservableField<Drawable> ViewModelLogoDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(ObservableField<String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAccountClearVisible(ObservableBoolean ViewModelAccountClearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoginEnabled(ObservableBoolean ViewModelLoginEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordClearVisible(ObservableBoolean ViewModelPasswordClearVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is also set by the write-back from accountInputandroidTextAttrChanged. The
     * resulting setText receives the text just typed, and TextViewBindingAdapter.setText skips
     * text that has not changed, which ends the loop.
     */
    public final boolean onChangeViewModelAccount(ObservableField<String> ViewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRegisterIcon(ObservableField<Drawable> ViewModelRegisterIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies the bits and zeroes the field under the lock. A change that arrives while views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section of this pass uses the same view model even if setViewModel
        // runs meanwhile.
        AccountLoginVM viewModel = mViewModel;
        int codeButtonVisibility;
        int iconVisibility;
        int scrollDirection;
        boolean loginEnabled;
        SpannableStringBuilder registerSpannable;
        String password;
        int passwordClearVisibility;
        Drawable registerIcon;
        String account;
        Drawable logoDrawable;
        int accountClearVisibility;
        AccountLoginClickListener viewModelClickListener;
        Drawable loginBackground;
        String verifyCode;

        // 0x2fff covers the field bits 0x1 to 0x400, the view-model bit 0x800 and the full-rebind
        // bit 0x2000. If none is set, all locals take the defaults in the else branch.
        if ((dirtyFlags & 0x2fffL) != 0) {
            // Each section tests its own field bit together with 0x2800. For example, when only
            // getDebugMode changes, dirtyFlags is 0x1, the mask gives 0x1 and only this section
            // and the getCodeText update run.
            long codeButtonFlags = dirtyFlags & 0x2801L;
            if (codeButtonFlags != 0) {
                LiveData viewModelCodeButtonVisible;
                if (viewModel != null) {
                    viewModelCodeButtonVisible = viewModel.getDebugMode();
                } else {
                    viewModelCodeButtonVisible = null;
                }
                // Moves the observation to the current LiveData, or drops it when null, so a
                // replaced view model stops reporting changes into slot 0.
                updateLiveDataRegistration(0, viewModelCodeButtonVisible);
                // safeUnbox turns a null LiveData or null value into false, so getCodeText
                // defaults to GONE.
                boolean codeButtonVisible = ViewDataBinding.safeUnbox(viewModelCodeButtonVisible != null ? (Boolean) viewModelCodeButtonVisible.getValue() : null);
                if (codeButtonFlags != 0) {
                    dirtyFlags |= codeButtonVisible ? 0x800000L : 0x400000L;
                }
                codeButtonVisibility = codeButtonVisible ? View.VISIBLE : View.GONE;
            } else {
                // 0 is the numeric value of View.VISIBLE, but it is only applied when the same
                // mask is dirty, which cannot happen on this branch.
                codeButtonVisibility = 0;
            }
            long iconFlags = dirtyFlags & 0x2802L;
            if (iconFlags != 0) {
                ObservableBoolean viewModelIconHidden;
                if (viewModel != null) {
                    viewModelIconHidden = viewModel.isCodeSending();
                } else {
                    viewModelIconHidden = null;
                }
                updateRegistration(1, viewModelIconHidden);
                boolean iconHidden;
                if (viewModelIconHidden != null) {
                    iconHidden = viewModelIconHidden.get();
                } else {
                    iconHidden = false;
                }
                if (iconFlags != 0) {
                    dirtyFlags |= iconHidden ? 0x80000L : 0x40000L;
                }
                // Inverted: isCodeSending true hides mboundView4, and false or null shows it.
                iconVisibility = iconHidden ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                ObservableInt viewModelScrollDirection;
                if (viewModel != null) {
                    viewModelScrollDirection = viewModel.getProtocolState();
                } else {
                    viewModelScrollDirection = null;
                }
                updateRegistration(2, viewModelScrollDirection);
                if (viewModelScrollDirection != null) {
                    // Passed through to setFullScroll unchanged. It is 0 when there is no view
                    // model.
                    scrollDirection = viewModelScrollDirection.get();
                } else {
                    scrollDirection = 0;
                }
            } else {
                scrollDirection = 0;
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                ObservableField<Drawable> viewModelLogoDrawable;
                if (viewModel != null) {
                    viewModelLogoDrawable = viewModel.getPwdIcon();
                } else {
                    viewModelLogoDrawable = null;
                }
                updateRegistration(3, viewModelLogoDrawable);
                if (viewModelLogoDrawable != null) {
                    logoDrawable = viewModelLogoDrawable.get();
                } else {
                    logoDrawable = null;
                }
            } else {
                logoDrawable = null;
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                ObservableField<String> viewModelVerifyCode;
                if (viewModel != null) {
                    viewModelVerifyCode = viewModel.getVerifyCode();
                } else {
                    viewModelVerifyCode = null;
                }
                updateRegistration(4, viewModelVerifyCode);
                if (viewModelVerifyCode != null) {
                    verifyCode = viewModelVerifyCode.get();
                } else {
                    verifyCode = null;
                }
            } else {
                verifyCode = null;
            }
            long accountClearFlags = dirtyFlags & 0x2820L;
            if (accountClearFlags != 0) {
                ObservableBoolean viewModelAccountClearVisible;
                if (viewModel != null) {
                    // isGraphCodeShown true makes accountClearIcon VISIBLE; false or null makes it
                    // GONE.
                    viewModelAccountClearVisible = viewModel.isGraphCodeShown();
                } else {
                    viewModelAccountClearVisible = null;
                }
                updateRegistration(5, viewModelAccountClearVisible);
                boolean accountClearVisible;
                if (viewModelAccountClearVisible != null) {
                    accountClearVisible = viewModelAccountClearVisible.get();
                } else {
                    accountClearVisible = false;
                }
                if (accountClearFlags != 0) {
                    dirtyFlags |= accountClearVisible ? 0x20000L : 0x10000L;
                }
                accountClearVisibility = accountClearVisible ? View.VISIBLE : View.GONE;
            } else {
                accountClearVisibility = 0;
            }
            long loginEnabledFlags = dirtyFlags & 0x2840L;
            if (loginEnabledFlags != 0) {
                ObservableBoolean viewModelLoginEnabled;
                if (viewModel != null) {
                    // getInputCorrect drives both the enabled state and the background of
                    // loginButton.
                    viewModelLoginEnabled = viewModel.getInputCorrect();
                } else {
                    viewModelLoginEnabled = null;
                }
                updateRegistration(6, viewModelLoginEnabled);
                if (viewModelLoginEnabled != null) {
                    loginEnabled = viewModelLoginEnabled.get();
                } else {
                    loginEnabled = false;
                }
                if (loginEnabledFlags != 0) {
                    dirtyFlags |= loginEnabled ? 0x200000L : 0x100000L;
                }
                // Resolved through the button's own context on every pass where bit 0x40 or 0x2800
                // is set. With no view model, loginEnabled is false, so the disabled drawable is
                // used.
                loginBackground = AppCompatResources.getDrawable(loginButton.getContext(),
                        loginEnabled ? DrawableIds.bg_btn_login_next_enable : DrawableIds.bg_btn_login_next_un_enable);
            } else {
                loginEnabled = false;
                loginBackground = null;
            }
            // Runs only when the view model is replaced or on a full rebind. Changes inside the
            // view model cannot refresh the agreement text or the click listener.
            if ((dirtyFlags & 0x2800L) != 0) {
                WeakReference<SpannableStringBuilder> viewModelRegisterText;
                if (viewModel != null) {
                    viewModelRegisterText = viewModel.getAgreementTextRef();
                    AccountLoginClickListener listener = this.clickListener;
                    if (listener == null) {
                        listener = new AccountLoginClickListener();
                        this.clickListener = listener;
                    }
                    // setValue returns null when given null, so views lose their click listener
                    // instead of holding one that would dereference a null view model.
                    viewModelClickListener = listener.setValue(viewModel);
                } else {
                    viewModelClickListener = null;
                    viewModelRegisterText = null;
                }
                if (viewModelRegisterText != null) {
                    // The reference may already be cleared, in which case registerText gets null
                    // text.
                    registerSpannable = viewModelRegisterText.get();
                } else {
                    registerSpannable = null;
                }
            } else {
                viewModelClickListener = null;
                registerSpannable = null;
            }
            long passwordClearFlags = dirtyFlags & 0x2880L;
            if (passwordClearFlags != 0) {
                ObservableBoolean viewModelPasswordClearVisible;
                if (viewModel != null) {
                    // getLoginEnabled, not getInputCorrect, decides whether clearPasswordIcon is
                    // shown.
                    viewModelPasswordClearVisible = viewModel.getLoginEnabled();
                } else {
                    viewModelPasswordClearVisible = null;
                }
                updateRegistration(7, viewModelPasswordClearVisible);
                boolean passwordClearVisible;
                if (viewModelPasswordClearVisible != null) {
                    passwordClearVisible = viewModelPasswordClearVisible.get();
                } else {
                    passwordClearVisible = false;
                }
                if (passwordClearFlags != 0) {
                    dirtyFlags |= passwordClearVisible ? 0x8000L : 0x4000L;
                }
                passwordClearVisibility = passwordClearVisible ? View.VISIBLE : View.GONE;
            } else {
                passwordClearVisibility = 0;
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                ObservableField<String> viewModelAccount;
                if (viewModel != null) {
                    viewModelAccount = viewModel.getAccount();
                } else {
                    viewModelAccount = null;
                }
                updateRegistration(8, viewModelAccount);
                if (viewModelAccount != null) {
                    account = viewModelAccount.get();
                } else {
                    account = null;
                }
            } else {
                account = null;
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                ObservableField<String> viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPwd();
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(9, viewModelPassword);
                if (viewModelPassword != null) {
                    password = viewModelPassword.get();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            if ((dirtyFlags & 0x2c00L) != 0) {
                ObservableField<Drawable> viewModelRegisterIcon;
                if (viewModel != null) {
                    viewModelRegisterIcon = viewModel.getCheckIcon();
                } else {
                    viewModelRegisterIcon = null;
                }
                updateRegistration(10, viewModelRegisterIcon);
                if (viewModelRegisterIcon != null) {
                    registerIcon = viewModelRegisterIcon.get();
                } else {
                    registerIcon = null;
                }
            } else {
                registerIcon = null;
            }
        } else {
            // Nothing is dirty. These defaults only satisfy definite assignment, since each view
            // update below is guarded by a mask that is also clear.
            account = null;
            password = null;
            passwordClearVisibility = 0;
            codeButtonVisibility = 0;
            iconVisibility = 0;
            scrollDirection = 0;
            accountClearVisibility = 0;
            loginEnabled = false;
            logoDrawable = null;
            loginBackground = null;
            verifyCode = null;
            viewModelClickListener = null;
            registerSpannable = null;
            registerIcon = null;
        }
        // Each view update reuses the exact mask of the section that computed its value, so a view
        // is only written when that value was recomputed in this pass.
        if ((dirtyFlags & 0x2820L) != 0) {
            this.accountClearIcon.setVisibility(accountClearVisibility);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, account);
        }
        // Done once per full rebind. The text watchers and indexed click listeners read mViewModel
        // at call time, so they need no re-attachment when the view model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountInputandroidTextAttrChanged);
            this.getCodeText.setOnClickListener(this.mCallback6);
            this.codeClearLayout.setOnClickListener(this.mCallback2);
            // primaryActionText and secondaryActionText get the single-click setting here, but
            // their click listeners are set in the 0x2800 block below.
            ViewBindings.setSingleClick(this.primaryActionText, true);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordInputandroidTextAttrChanged);
            this.loginButton.setOnClickListener(this.mCallback4);
            this.passwordToggle.setOnClickListener(this.mCallback3);
            this.mboundView4.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, verifyCodeInputandroidTextAttrChanged);
            this.registerText.setOnClickListener(this.mCallback5);
            ViewBindings.setSingleClick(this.secondaryActionText, true);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Five views share the same listener, so the view model's onViewClick must tell them
            // apart by the view it receives.
            this.clearPasswordIcon.setOnClickListener(viewModelClickListener);
            this.optionIcon.setOnClickListener(viewModelClickListener);
            this.primaryActionText.setOnClickListener(viewModelClickListener);
            this.backIcon.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.registerText, registerSpannable);
            this.secondaryActionText.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            this.clearPasswordIcon.setVisibility(passwordClearVisibility);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.getCodeText.setVisibility(codeButtonVisibility);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            // Background and enabled state are always set together from the same loginEnabled
            // value.
            ViewBindingAdapter.setBackground(this.loginButton, loginBackground);
            this.loginButton.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            // The meaning of the int is left to ViewBindings.setFullScroll.
            ViewBindings.setFullScroll(this.mboundView2, scrollDirection);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            this.mboundView4.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, logoDrawable);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeInput, verifyCode);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.registerText, registerIcon);
        }
    }

    // Forwards clicks to the bound view model; setValue yields null when there is no view model
    public static class AccountLoginClickListener implements View.OnClickListener {
        public AccountLoginVM value;
        /**
         * Returns this, so executeBindings can reuse one instance and only swap the target view
         * model.
         */
        public AccountLoginClickListener setValue(AccountLoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is never null here in practice, because setValue hands out this listener only
            // for a non-null view model.
            this.value.onViewClick(arg0);
        }
    }
}
