/*
 * Declares the bindable view model and the view references shared by the password-update screen's
 * binding classes. A subclass resolves the views and calls the constructor. The constructor's
 * parameter order differs from the field order, so arguments must follow the parameter list.
 */
package com.ixrotix.qy_login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.qy_login.vm.CheckUpdatePwdVM;

public abstract class ActivityCheckUpdatePwdBinding extends ViewDataBinding {

    @Bindable
    public CheckUpdatePwdVM viewModel;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final AppCompatImageView eyeToggle;

    @NonNull
    public final EditText oldPasswordInput;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final RelativeLayout titleBarLayout;

    /**
     * Fifteen views are passed in, but only thirteen are stored; contentLayout and rootLayout are
     * not kept in any field.
     */
    public ActivityCheckUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout titleBarLayout, RelativeLayout inputLayout, TextView statusText, AppCompatImageView eyeToggle, AppCompatImageView clearIcon, AppCompatImageView backIcon, ImageView logoImage, AppCompatButton confirmButton,
        EditText confirmPasswordInput, EditText newPasswordInput, EditText oldPasswordInput, RelativeLayout contentLayout, TextView hintText, TextView actionText, RelativeLayout rootLayout
        ) {
        // _localFieldCount sizes the superclass's table of observed fields, one entry per
        // observable slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.confirmButton = confirmButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.eyeToggle = eyeToggle;
        this.oldPasswordInput = oldPasswordInput;
        this.logoImage = logoImage;
        this.statusText = statusText;
        this.actionText = actionText;
        this.newPasswordInput = newPasswordInput;
        this.titleBarLayout = titleBarLayout;
    }
}
