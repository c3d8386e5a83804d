package com.ixrotix.qy_login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.qy_login.vm.AccountLoginVM;

/**
 * Base binding for the account and password login screen. It holds the view references and the
 * AccountLoginVM variable; ActivityAccountLoginBindingImpl maps the layout onto it.
 *
 * Slots of activity_account_login (binding_N tags, in layout order) and what each shows:
 * 0 root LinearLayout, 1 backIcon (ivClose), 2 ScrollView, 3 accountInput (phone),
 * 4 clear-account icon, 5 passwordInput, 6 codeClearLayout (password eye frame), 7 eye icon,
 * 8 accountClearIcon (graph code row), 9 verifyCodeInput (graph code), 10 passwordToggle
 * (ivGraphCode), 11 loginButton, 12 secondaryActionText (verifyCodeLogin), 13 primaryActionText
 * (forgetPwd), 14 registerText (tvAgreement), 15 clearPasswordIcon (QQLogin), 16 optionIcon
 * (WXLogin), 17 getCodeText (debug tool entry). Views with an id only: 18 title_bar, 19 clContent,
 * 20 title, 21 PwdRL, 22 otherWay, 23 otherWayLogin.
 */
public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountClearIcon;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final RelativeLayout pwdRL;
    @NonNull
    public final ImageView clearPasswordIcon;
    @NonNull
    public final ImageView optionIcon;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final FrameLayout codeClearLayout;
    @NonNull
    public final AppCompatTextView primaryActionText;
    @NonNull
    public final EditText verifyCodeInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final ImageView passwordToggle;
    @NonNull
    public final TextView otherWay;
    @NonNull
    public final LinearLayout otherWayLogin;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final TextView secondaryActionText;
    /**
     * Null until a view model is set through setViewModel.
     */
    @Bindable
    public AccountLoginVM mViewModel;

    /**
     * Views arrive in the order the subclass passes them; _localFieldCount goes on to
     * ViewDataBinding unchanged.
     */
    public ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountClearIcon
        , EditText accountInput
        , RelativeLayout pwdRL
        , ImageView clearPasswordIcon
        , ImageView optionIcon
        , ConstraintLayout clContent
        , TextView getCodeText
        , FrameLayout codeClearLayout
        , AppCompatTextView primaryActionText
        , EditText verifyCodeInput
        , ImageView backIcon
        , AppCompatButton loginButton
        , ImageView passwordToggle
        , TextView otherWay
        , LinearLayout otherWayLogin
        , EditText passwordInput
        , TextView title
        , RelativeLayout titleBar
        , TextView registerText
        , TextView secondaryActionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountClearIcon = accountClearIcon;
        this.accountInput = accountInput;
        this.pwdRL = pwdRL;
        this.clearPasswordIcon = clearPasswordIcon;
        this.optionIcon = optionIcon;
        this.clContent = clContent;
        this.getCodeText = getCodeText;
        this.codeClearLayout = codeClearLayout;
        this.primaryActionText = primaryActionText;
        this.verifyCodeInput = verifyCodeInput;
        this.backIcon = backIcon;
        this.loginButton = loginButton;
        this.passwordToggle = passwordToggle;
        this.otherWay = otherWay;
        this.otherWayLogin = otherWayLogin;
        this.passwordInput = passwordInput;
        this.title = title;
        this.titleBar = titleBar;
        this.registerText = registerText;
        this.secondaryActionText = secondaryActionText;
    }
}
