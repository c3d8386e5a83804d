/*
 * Keeps a password-change screen and its CheckUpdatePwdVM in step through Android data binding.
 * Each observable field the view model exposes is registered under a slot from 0 to 8. A change to
 * a field ORs that slot's bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, rereads only the values whose bits are set and pushes them to the views.
 * Typing runs the other way: three inverse listeners copy each EditText's text back into the
 * matching view-model field, while four clickable views reach the view model through onItemClick
 * by a numeric id.
 */
package com.ixrotix.qy_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvabex.huileya.BR;
import app.resources.DrawableIds;
import com.selvabex.huileya.R;
import app.binding.ViewBindings;
import app.ui.listener2.IndexClickListener;

/**
 * Inherits the view fields and the viewModel field used below from its parent, and receives clicks
 * from the four IndexClickListener instances built in the constructor.
 */
public class ActivityCheckUpdatePwdBindingImpl extends ActivityCheckUpdatePwdBinding implements IndexClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings puts titleBar at index 14
        // and oldPwdRL at index 15 of its array, and the constructor hands both to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 14);
        sViewsWithIds.put(R.id.oldPwdRL, 15);
    }
    // listeners
    public PwdClickListener clickListener;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        // Runs after the new-password EditText's text changes, through the watcher installed on a
        // full rebind. It copies the text into getNewPwd1(); if either the view model or that
        // field is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getNewPassword()
            java.lang.String newPasswordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            com.ixrotix.qy_login.vm.CheckUpdatePwdVM viewModel = ActivityCheckUpdatePwdBindingImpl.this.viewModel;
            // viewModel.getNewPassword() != null
            boolean newPasswordFieldNotNull = false;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                // viewModel.getNewPassword()
                androidx.databinding.ObservableField<java.lang.String> newPasswordField = viewModel.getNewPwd1();



                newPasswordFieldNotNull = (newPasswordField) != (null);
                if (newPasswordFieldNotNull) {


                    // Setting the field notifies slot 4, so onInputOneChanged marks bit 0x10 and
                    // the next rebind writes the same text back. The adapter's setText leaves text
                    // that already matches alone, which keeps this round trip from looping.
                    newPasswordField.set(((java.lang.String) (newPasswordText)));
                }
            }
        }
    };
    /**
     * Same write-back for the confirm EditText into getNewPwd2(), which is registered in slot 8
     * (bit 0x100).
     */
    public androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getConfirmPassword()
            java.lang.String confirmPasswordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            com.ixrotix.qy_login.vm.CheckUpdatePwdVM viewModel = ActivityCheckUpdatePwdBindingImpl.this.viewModel;
            // viewModel.getConfirmPassword() != null
            boolean confirmPasswordFieldNotNull = false;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                // viewModel.getConfirmPassword()
                androidx.databinding.ObservableField<java.lang.String> confirmPasswordField = viewModel.getNewPwd2();



                confirmPasswordFieldNotNull = (confirmPasswordField) != (null);
                if (confirmPasswordFieldNotNull) {


                    confirmPasswordField.set(((java.lang.String) (confirmPasswordText)));
                }
            }
        }
    };
    /**
     * Same write-back for the old-password EditText into getOldPwd(), which is registered in slot
     * 2 (bit 0x4).
     */
    public androidx.databinding.InverseBindingListener thirdInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getOldPassword()
            java.lang.String oldPasswordText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            com.ixrotix.qy_login.vm.CheckUpdatePwdVM viewModel = ActivityCheckUpdatePwdBindingImpl.this.viewModel;
            // viewModel.getOldPassword() != null
            boolean oldPasswordFieldNotNull = false;



            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {
                // viewModel.getOldPassword()
                androidx.databinding.ObservableField<java.lang.String> oldPasswordField = viewModel.getOldPwd();



                oldPasswordFieldNotNull = (oldPasswordField) != (null);
                if (oldPasswordFieldNotNull) {


                    oldPasswordField.set(((java.lang.String) (oldPasswordText)));
                }
            }
        }
    };
    // Stale state flags for reusing
    public long mDirtyFlags = -1L;
    /**
     * Root LinearLayout taken from bindings[0]; it is held here because the parent constructor
     * receives no reference to it.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * These four click listeners are built once in the constructor and attached only in the
     * full-rebind pass (bit 0x400) of executeBindings; their ids 2, 1, 4 and 3 match the cases of
     * onItemClick.
     */
    @Nullable
    public final android.view.View.OnClickListener clearIconClick;
    @Nullable
    public final android.view.View.OnClickListener eyeToggleClick;
    @Nullable
    public final android.view.View.OnClickListener confirmButtonClick;
    @Nullable
    public final android.view.View.OnClickListener backIconClick;

    public ActivityCheckUpdatePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 16 views of the inflated layout and places them in one array indexed 0 to 15,
        // then passes it on to the array-based constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityCheckUpdatePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots (0 to 8) that updateRegistration and onFieldChange
        // use. The casts fix which array index is which view, so the indices here must stay in
        // step with the layout.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            );
        // Clears the lookup tags the layout carried so mapBindings could find each view; once the
        // references are held, the tags are not needed.
        this.titleBarLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.statusText.setTag(null);
        this.eyeToggle.setTag(null);
        this.clearIcon.setTag(null);
        this.backIcon.setTag(null);
        this.logoImage.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.oldPasswordInput.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        clearIconClick = new IndexClickListener(this, 2);
        // The second argument is the id that onItemClick switches on.
        eyeToggleClick = new IndexClickListener(this, 1);
        confirmButtonClick = new IndexClickListener(this, 4);
        backIconClick = new IndexClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings runs every section, including the
        // one-time listener and text-watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: 0x400 on its own is enough, because every
                // mask tested in executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as pending work, whether it comes from a field change, a new
            // view model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, telling the caller
        // this layout does not use it. A value of another type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixrotix.qy_login.vm.CheckUpdatePwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then ORs bit 0x200. For example, with no other pending work the flags
     * become 0x200. Since 0x200 is in every mask from 0x600 to 0x700, executeBindings rereads
     * every field and re-registers each slot against the new model. It skips the 0x400-only
     * listener setup, which has already run.
     */
    public void setViewModel(@Nullable com.ixrotix.qy_login.vm.CheckUpdatePwdVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; any
        // slot outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onIconOneChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onInputThreeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onIconTwoChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onInputOneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onVisibleFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onIconThreeChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onInputTwoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the old-password icon field. Only a whole-value change, reported with BR._all, marks
     * bit 0x1 and returns true to request a rebind; a change reported under any other field id is
     * ignored. The eight handlers below follow the same pattern for bits 0x2 to 0x100.
     */
    public final boolean onIconOneChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> oldPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the button text from getButtonText(), bit 0x2.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> actionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the old password text, bit 0x4.
     */
    public final boolean onInputThreeChanged(androidx.databinding.ObservableField<java.lang.String> oldPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the new-password icon, bit 0x8.
     */
    public final boolean onIconTwoChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> newPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the new password text, bit 0x10.
     */
    public final boolean onInputOneChanged(androidx.databinding.ObservableField<java.lang.String> newPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the getCheckMode() flag that switches between the input views and the status text,
     * bit 0x20.
     */
    public final boolean onVisibleFlagChanged(androidx.databinding.ObservableBoolean showStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the getInputCorrect() flag that drives the confirm button, bit 0x40.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean buttonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the confirm-password icon, bit 0x80.
     */
    public final boolean onIconThreeChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> confirmPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the confirm password text, bit 0x100.
     */
    public final boolean onInputTwoChanged(androidx.databinding.ObservableField<java.lang.String> confirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. It first reads each view-model value whose own bit, 0x200 or 0x400 is
     * set. It then writes those values to the views under the same masks, so a value is pushed
     * only in a call where it was also read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving while the views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable oldPasswordIcon = null;
        java.lang.String actionTitle = null;
        android.graphics.drawable.Drawable confirmButtonBackground = null;
        java.lang.String oldPassword = null;
        android.graphics.drawable.Drawable newPasswordIcon = null;
        java.lang.String newPassword = null;
        android.graphics.drawable.Drawable confirmPasswordIcon = null;
        boolean showStatus = false;
        com.ixrotix.qy_login.vm.CheckUpdatePwdVM viewModel = this.viewModel;
        int statusVisibility = 0;
        boolean buttonEnabled = false;
        java.lang.String confirmPassword = null;
        int inputsVisibility = 0;
        PwdClickListener viewModelClickListener = null;
        androidx.databinding.ObservableBoolean buttonEnabledField = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> oldPasswordIconField = null;
        androidx.databinding.ObservableField<java.lang.String> actionTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> oldPasswordField = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> newPasswordIconField = null;
        androidx.databinding.ObservableField<java.lang.String> newPasswordField = null;
        androidx.databinding.ObservableBoolean showStatusField = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> confirmPasswordIconField = null;
        androidx.databinding.ObservableField<java.lang.String> confirmPasswordField = null;

        // 0x7ff covers bits 0 to 10, that is every slot plus the view-model and full-rebind bits;
        // when none of them is set, nothing is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // With no view model the field stays null, updateRegistration(0, null) drops any
            // earlier listener on slot 0, and the icon passed to the view is null.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOldPasswordIcon()
                        oldPasswordIconField = viewModel.getOldPwdIcon();
                    }
                    // Registering the field makes its later changes arrive at onFieldChange as
                    // slot 0.
                    updateRegistration(0, oldPasswordIconField);


                    if (oldPasswordIconField != null) {
                        // read viewModel.getOldPasswordIcon().get()
                        oldPasswordIcon = oldPasswordIconField.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getActionText()
                        actionTitleField = viewModel.getButtonText();
                    }
                    updateRegistration(1, actionTitleField);


                    if (actionTitleField != null) {
                        // read viewModel.getActionText().get()
                        actionTitle = actionTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getOldPassword()
                        oldPasswordField = viewModel.getOldPwd();
                    }
                    updateRegistration(2, oldPasswordField);


                    if (oldPasswordField != null) {
                        // read viewModel.getOldPassword().get()
                        oldPassword = oldPasswordField.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getNewPasswordIcon()
                        newPasswordIconField = viewModel.getNewPwd1Icon();
                    }
                    updateRegistration(3, newPasswordIconField);


                    if (newPasswordIconField != null) {
                        // read viewModel.getNewPasswordIcon().get()
                        newPasswordIcon = newPasswordIconField.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getNewPassword()
                        newPasswordField = viewModel.getNewPwd1();
                    }
                    updateRegistration(4, newPasswordField);


                    if (newPasswordField != null) {
                        // read viewModel.getNewPassword().get()
                        newPassword = newPasswordField.get();
                    }
            }
            // Example: getCheckMode() true gives inputsVisibility GONE and statusVisibility
            // VISIBLE, which hides titleBarLayout and inputLayout and shows statusText. False, a
            // null field or no view model gives the reverse.
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getShowStatus()
                        showStatusField = viewModel.getCheckMode();
                    }
                    updateRegistration(5, showStatusField);


                    if (showStatusField != null) {
                        // read viewModel.getShowStatus().get()
                        showStatus = showStatusField.get();
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(showStatus) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.getShowStatus() ? View.GONE : View.VISIBLE
                    inputsVisibility = ((showStatus) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.getShowStatus() ? View.VISIBLE : View.GONE
                    statusVisibility = ((showStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The same PwdClickListener is reused across rebinds and pointed at the current view
            // model. With no view model, viewModelClickListener stays null and the logo and hint
            // text get no click handler.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // reuse one listener instance and bind it to the current view model
                        clickListener = (clickListener) == (null) ? (clickListener = new PwdClickListener()) : clickListener;
                        viewModelClickListener = clickListener.setValue(viewModel);
                }
            }
            // getInputCorrect() true picks bg_btn_login_next_enable and enables the button. False,
            // a null field or no view model picks bg_btn_login_next_un_enable and disables it.
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getButtonEnabled()
                        buttonEnabledField = viewModel.getInputCorrect();
                    }
                    updateRegistration(6, buttonEnabledField);


                    if (buttonEnabledField != null) {
                        // read viewModel.getButtonEnabled().get()
                        buttonEnabled = buttonEnabledField.get();
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(buttonEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.getButtonEnabled() ? @drawable/bg_btn_login_next_enable : @drawable/bg_btn_login_next_un_enable
                    confirmButtonBackground = ((buttonEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.confirmButton.getContext(), DrawableIds.bg_btn_login_next_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.confirmButton.getContext(), DrawableIds.bg_btn_login_next_un_enable)));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getConfirmPasswordIcon()
                        confirmPasswordIconField = viewModel.getNewPwd2Icon();
                    }
                    updateRegistration(7, confirmPasswordIconField);


                    if (confirmPasswordIconField != null) {
                        // read viewModel.getConfirmPasswordIcon().get()
                        confirmPasswordIcon = confirmPasswordIconField.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getConfirmPassword()
                        confirmPasswordField = viewModel.getNewPwd2();
                    }
                    updateRegistration(8, confirmPasswordField);


                    if (confirmPasswordField != null) {
                        // read viewModel.getConfirmPassword().get()
                        confirmPassword = confirmPasswordField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.titleBarLayout.setVisibility(inputsVisibility);
            this.inputLayout.setVisibility(inputsVisibility);
            this.statusText.setVisibility(statusVisibility);
        }
        // Runs only when bit 0x400 is set, as invalidateAll does. It installs the four click
        // listeners and the three text watchers; setViewModel does not set this bit, so they are
        // not reinstalled for a new model.
        if ((dirtyFlags & 0x400L) != 0) {

            this.eyeToggle.setOnClickListener(eyeToggleClick);
            this.clearIcon.setOnClickListener(clearIconClick);
            this.backIcon.setOnClickListener(backIconClick);
            this.confirmButton.setOnClickListener(confirmButtonClick);
            // Each watcher is given no before, on or after callback, only the inverse listener, so
            // an edit just copies the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
            ViewBindings.setUnderline(this.hintText, true);
        }
        // eyeToggle shows the old-password icon, clearIcon the new-password icon and backIcon the
        // confirm-password icon; each is refreshed only when its own slot or the view model
        // changes.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.eyeToggle, oldPasswordIcon);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clearIcon, newPasswordIcon);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backIcon, confirmPasswordIcon);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Both views share one listener, so the view model receives whichever of logoImage or
            // hintText was tapped.
            this.logoImage.setOnClickListener(viewModelClickListener);
            this.hintText.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
            this.confirmButton.setEnabled(buttonEnabled);
        }
        // With no view model or a null field, newPassword is null and the EditText is left showing
        // empty text.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, newPassword);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordInput, oldPassword);
        }
        // actionText shows getButtonText().
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTitle);
        }
    }
    // Listener Stub Implementations
    public static class PwdClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to; it is replaced through setValue on each rebind
         * that sets bit 0x200 or 0x400.
         */
        public com.ixrotix.qy_login.vm.CheckUpdatePwdVM value;
        public PwdClickListener setValue(com.ixrotix.qy_login.vm.CheckUpdatePwdVM value) {
            this.value = value;
            // Returning null for a null model lets executeBindings attach no listener at all,
            // rather than one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view on to the view model's own onClick.
            this.value.onClick(view);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.ixrotix.qy_login.vm.CheckUpdatePwdVM viewModel = this.viewModel;



        // sourceId matches the number each IndexClickListener was built with: 1 eyeToggle, 2
        // clearIcon, 3 backIcon, 4 confirmButton. Each case does nothing when no view model is
        // bound, and any other id does nothing at all.
        switch(sourceId) {
            // clearIcon toggles the visibility of the new password in newPasswordInput.
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.toggleNewPwd1Visible(this.newPasswordInput);
                }
                break;
            }
            // eyeToggle toggles the visibility of the old password in oldPasswordInput.
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.toggleOldPwdVisible(this.oldPasswordInput);
                }
                break;
            }
            // confirmButton asks the view model to change the password; the button is disabled
            // while getInputCorrect() is false.
            case 4: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.changePwd();
                }
                break;
            }
            // backIcon toggles the visibility of the confirm password in confirmPasswordInput.
            case 3: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.toggleNewPwd2Visible(this.confirmPasswordInput);
                }
                break;
            }
        }
    }
    // dirty flag
    // flag mapping
    //flag 0 viewModel.getOldPasswordIcon()
    //flag 1 viewModel.getActionText()
    //flag 2 viewModel.getOldPassword()
    //flag 3 viewModel.getNewPasswordIcon()
    //flag 4 viewModel.getNewPassword()
    //flag 5 viewModel.getShowStatus()
    //flag 6 viewModel.getButtonEnabled()
    //flag 7 viewModel.getConfirmPasswordIcon()
    //flag 8 viewModel.getConfirmPassword()
    //flag 9 viewModel
    //flag 10 full rebind
    //flags 11-14 viewModel.getShowStatus() branches
    //flags 15-16 viewModel.getButtonEnabled() branches
}
