/*
 * Binds the account-safety screen: it maps 18 views, observes the view model's enabled
 * ObservableBoolean and accountText ObservableField, and routes clicks on four rows through
 * IndexClickListener back to onItemClick. setViewModel, the two field observers and invalidateAll
 * each set their own dirty bit. executeBindings snapshots and clears the bits under the lock, then
 * refreshes only the views whose masks are hit. Listeners are attached only on a full invalidate,
 * while the view model is looked up again on every click.
 */
package com.ixrotix.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.huileya.R;
import com.ixrotix.course.viewmodel.AccountSafeSettingViewModel;

import app.ui.listener2.IndexClickListener;

public class ActivityAccountSafeSettingBindingImpl extends ActivityAccountSafeSettingBinding implements IndexClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 8 to 17 are views found only by id; slots 0 to 7 are the root and the views the
        // binding writes or listens on, giving the 18 passed to mapBindings.
        sViewsWithIds.put(R.id.iv_change_phone, 8);
        sViewsWithIds.put(R.id.rightIcon1, 9);
        sViewsWithIds.put(R.id.iv_change_pwd, 10);
        sViewsWithIds.put(R.id.rightIcon2, 11);
        sViewsWithIds.put(R.id.iv_device_manage, 12);
        sViewsWithIds.put(R.id.rightIcon3, 13);
        sViewsWithIds.put(R.id.clOtherWayLogin, 14);
        sViewsWithIds.put(R.id.iv_other_login, 15);
        sViewsWithIds.put(R.id.rvOtherWayLogin, 16);
        sViewsWithIds.put(R.id.iv_logout, 17);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final View mboundView5;

    // 0x1: enabled field, 0x2: accountText field, 0x4: view model, 0x8: listeners
    public long mDirtyFlags = -1L;

    public ActivityAccountSafeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityAccountSafeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the enabled flag and slot 1 the account text, matching the
        // cases in onFieldChange. The binding slots are 1 change phone, 6 change password, 3
        // device manage, 7 logout, 4 password status and 2 account text.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[14], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[17], (ImageView) bindings[15], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[13], (RecyclerView) bindings[16]);
        this.changePhoneLayout.setTag(null);
        this.changePwdLayout.setTag(null);
        this.deviceManageLayout.setTag(null);
        this.logoutLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.pwdStatusText.setTag(null);
        this.accountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new IndexClickListener(this, 2);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback3 = new IndexClickListener(this, 3);
        // Called after the four callbacks exist, because the 0x8 bit it sets makes the next
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both the 0xd and 0xe masks, so a full invalidate re-reads both
            // fields and also reattaches the click listeners.
            mDirtyFlags = 0x8L;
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
        // 15 is the "viewModel" variable id
        if (15 == variableId) {
            // Any other variable id returns false; a value that is not an
            // AccountSafeSettingViewModel fails the cast.
            setViewModel((AccountSafeSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which is in both field masks, so both observables are fetched again from the new
     * model and re-registered on the next pass; 15 is the viewModel id.
     */
    public void setViewModel(@Nullable AccountSafeSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, 0 for enabled
        // and 1 for account text.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        // Only fieldId 0, the whole-object id "_all", marks the enabled bit; any other property id
        // returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Same rule as the flag observer, but it sets 0x2 so that only the account text is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTextGet = null;
        ObservableBoolean viewModelFlag = null;
        int viewModelFlagVisibility = 0;
        ObservableField<String> viewModelText = null;
        boolean viewModelFlagGet = false;
        String pwdStatus = null;
        AccountSafeSettingViewModel viewModel = mViewModel;

        // 0xf is the union of the four defined bits, so nothing below runs when none of them is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelFlag = viewModel.getEnabled();
                }
                // Registering slot 0 again on each pass makes changes on the current enabled
                // object reach onFieldChange case 0, including after the view model was replaced.
                updateRegistration(0, viewModelFlag);

                if (viewModelFlag != null) {
                    viewModelFlagGet = viewModelFlag.get();
                }
                if (viewModelFlagGet) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }

                // Example: enabled true gives 8 (View.GONE) and the empty string, hiding
                // mboundView5; false gives 0 (View.VISIBLE) and the not_setting_pwd text.
                viewModelFlagVisibility = viewModelFlagGet ? 8 : 0;
                if (viewModelFlagGet) {
                    // Strings are resolved through the text view's own resources, so no separate
                    // Context is needed.
                    pwdStatus = pwdStatusText.getResources().getString(R.string.empty);
                } else {
                    pwdStatus = pwdStatusText.getResources().getString(R.string.not_setting_pwd);
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelText = viewModel.getAccountText();
                }
                // Slot 1 routes later changes of the account text object to onChangeViewModelText.
                updateRegistration(1, viewModelText);

                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
            }
        }

        // Only invalidateAll sets 0x8, so a setViewModel call does not reattach listeners; the
        // callbacks still follow a replaced model because onItemClick reads mViewModel at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.changePhoneLayout.setOnClickListener(mCallback1);
            this.changePwdLayout.setOnClickListener(mCallback3);
            this.deviceManageLayout.setOnClickListener(mCallback2);
            this.logoutLayout.setOnClickListener(mCallback4);
        }
        // Example: an enabled change sets only 0x1, so 0x1 & 0xd is non-zero and visibility and
        // status text are rewritten, while 0x1 & 0xe is 0 and the account text is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView5.setVisibility(viewModelFlagVisibility);
            TextViewBindingAdapter.setText(this.pwdStatusText, pwdStatus);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.accountText, viewModelTextGet);
        }
    }

    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * The id is the index given to each IndexClickListener: 1 is the change-phone row, 2 device
     * manage, 3 change password and 4 logout. With no view model set, a click does nothing.
     */
    @Override
    public final void onItemClick(int id, View callbackArg_0) {
        AccountSafeSettingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(id) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openChangePhone();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDeviceManage();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSettingPassword();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLogoutConfirm();
                }
                break;
            }
        }
    }
}
