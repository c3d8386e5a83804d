/*
 * Base type for the set-new-password screen's binding. It holds references to the views that the
 * binding code reads and writes, and the SettingNewPwdVM variable they bind to.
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

import com.ixrotix.qy_login.vm.SettingNewPwdVM;

/**
 * Abstract because the subclass supplies the rebind logic. This class only receives views and the
 * view model.
 */
public abstract class ActivitySetNewPwdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final ImageView eyeImage;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final EditText newPwdInput;
    @NonNull
    public final EditText confirmPwdInput;
    @NonNull
    public final TextView titleText;
    /**
     * Bindable so that a change to the view model can be reported through notifyPropertyChanged.
     * The subclass assigns it when the variable is set.
     */
    @Bindable
    public SettingNewPwdVM viewModel;

    /**
     * The subclass passes views in this order. _localFieldCount is the number of observable slots
     * it will register with the base binding.
     */
    public ActivitySetNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout confirmBar
        , RelativeLayout contentLayout
        , AppCompatImageView backImage
        , AppCompatImageView closeImage
        , ImageView eyeImage
        , AppCompatButton submitButton
        , EditText newPwdInput
        , EditText confirmPwdInput
        , TextView titleText
        , TextView title
        , RelativeLayout titleBar
    ) {
        // The base class is given the root view and slot count before any view field is assigned,
        // and it keeps its own link to the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.eyeImage = eyeImage;
        this.submitButton = submitButton;
        this.newPwdInput = newPwdInput;
        this.confirmPwdInput = confirmPwdInput;
        this.titleText = titleText;
    }

}
