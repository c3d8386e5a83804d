/*
 * Abstract base binding for the account-safety settings screen, holding the four clickable rows,
 * the two text views and the bindable view model for the Impl subclass to fill and read.
 */
package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.course.viewmodel.AccountSafeSettingViewModel;

public abstract class ActivityAccountSafeSettingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout changePhoneLayout;
    @NonNull
    public final ConstraintLayout changePwdLayout;
    @NonNull
    public final ConstraintLayout deviceManageLayout;
    @NonNull
    public final ConstraintLayout logoutLayout;
    @NonNull
    public final TextView pwdStatusText;
    @NonNull
    public final TextView accountText;
    /**
     * Assigned by the Impl's setViewModel and read both in executeBindings and at click time in
     * onItemClick.
     */
    @Bindable
    public AccountSafeSettingViewModel mViewModel;

    /**
     * Receives sixteen views but stores only six; the icons, the other-login container and the
     * recycler view are passed in and not kept on this class.
     */
    public ActivityAccountSafeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout changePhoneLayout, ConstraintLayout changePwdLayout, ConstraintLayout deviceManageLayout, ConstraintLayout logoutLayout, ConstraintLayout clOtherWayLogin, ImageView ivChangePhone, ImageView ivChangePwd, ImageView ivDeviceManage, ImageView ivLogout, ImageView ivOtherLogin, TextView pwdStatusText, TextView accountText, ImageView rightIcon1, ImageView rightIcon2, ImageView rightIcon3, RecyclerView rvOtherWayLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePhoneLayout = changePhoneLayout;
        this.changePwdLayout = changePwdLayout;
        this.deviceManageLayout = deviceManageLayout;
        this.logoutLayout = logoutLayout;
        this.pwdStatusText = pwdStatusText;
        this.accountText = accountText;
    }
}
