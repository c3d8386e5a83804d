/*
 * Declares the view references and the bindable view model for a verify-code screen, for a
 * concrete binding to fill in. The constructor stores twelve of the views it receives as final
 * fields and leaves viewModel null until it is assigned.
 */
package com.ixrotix.qy_login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.qy_login.vm.CheckVerifyCodeVM;

public abstract class ActivityCheckVerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView countdownText;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final AppCompatButton getCodeButton;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView agreementText;
    @Bindable
    public CheckVerifyCodeVM viewModel;
    public ActivityCheckVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tipText
            , TextView resendText
            , EditText codeEditText
            , LinearLayout contentLayout
            , ImageView clearIcon
            , ImageView eyeIcon
            , AppCompatButton submitButton
            , AppCompatTextView countdownText
            , EditText phoneEditText
            , AppCompatButton getCodeButton
            , RelativeLayout rootLayout
            , TextView errorText
            , TextView agreementText
            , RelativeLayout titleBarLayout
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observable registrations from it, so it must match the number of slots the concrete
        // binding registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.resendText = resendText;
        this.codeEditText = codeEditText;
        this.contentLayout = contentLayout;
        this.clearIcon = clearIcon;
        this.eyeIcon = eyeIcon;
        this.submitButton = submitButton;
        this.countdownText = countdownText;
        this.phoneEditText = phoneEditText;
        this.getCodeButton = getCodeButton;
        this.errorText = errorText;
        this.agreementText = agreementText;
    }
}
