package com.ixrotix.qy_login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.qy_login.vm.VerifyCodeLoginVM;

/**
 * Base binding for the SMS code login screen. It holds the view references and the
 * VerifyCodeLoginVM variable; ActivityVerifyCodeLoginBindingImpl maps the layout onto it.
 *
 * Slots of activity_verify_code_login (binding_N tags, in layout order) and what each shows:
 * 0 root LinearLayout, 1 backButton (ivClose), 2 ScrollView, 3 phoneInput, 4 clear-phone icon,
 * 5 SMS code input, 6 sendCodeButton, 7 hintView (graph code row), 8 graphCodeInput,
 * 9 graphImage (ivGraphCode), 10 loginButton, 11 otherWayText (accountPwdLogin),
 * 12 agreementText (tvAgreement), 13 pwdLoginButton (QQLogin), 14 registerButton (WXLogin).
 * Views with an id only: 15 rlTop, 16 clContent, 17 title, 18 loginAd, 19 PwdRL, 20 otherWay,
 * 21 otherWayLogin.
 */
public abstract class ActivityVerifyCodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout hintView;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final RelativeLayout pwdRL;
    @NonNull
    public final ImageView pwdLoginButton;
    @NonNull
    public final AppCompatButton sendCodeButton;
    @NonNull
    public final ImageView registerButton;
    @NonNull
    public final TextView otherWayText;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final EditText graphCodeInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final ImageView graphImage;
    @NonNull
    public final TextView loginAd;
    @NonNull
    public final TextView otherWay;
    @NonNull
    public final LinearLayout otherWayLogin;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView agreementText;
    /**
     * Null until a view model is set through setViewModel.
     */
    @Bindable
    public VerifyCodeLoginVM mViewModel;

    /**
     * Views arrive in the order the subclass passes them; _localFieldCount goes on to
     * ViewDataBinding unchanged.
     */
    public ActivityVerifyCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout hintView
        , EditText phoneInput
        , RelativeLayout pwdRL
        , ImageView pwdLoginButton
        , AppCompatButton sendCodeButton
        , ImageView registerButton
        , TextView otherWayText
        , ConstraintLayout clContent
        , EditText graphCodeInput
        , ImageView backButton
        , AppCompatButton loginButton
        , ImageView graphImage
        , TextView loginAd
        , TextView otherWay
        , LinearLayout otherWayLogin
        , RelativeLayout rlTop
        , TextView title
        , TextView agreementText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
        this.phoneInput = phoneInput;
        this.pwdRL = pwdRL;
        this.pwdLoginButton = pwdLoginButton;
        this.sendCodeButton = sendCodeButton;
        this.registerButton = registerButton;
        this.otherWayText = otherWayText;
        this.clContent = clContent;
        this.graphCodeInput = graphCodeInput;
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.graphImage = graphImage;
        this.loginAd = loginAd;
        this.otherWay = otherWay;
        this.otherWayLogin = otherWayLogin;
        this.rlTop = rlTop;
        this.title = title;
        this.agreementText = agreementText;
    }
}
