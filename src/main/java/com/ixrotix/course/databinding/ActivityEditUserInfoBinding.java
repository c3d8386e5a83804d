/*
 * An abstract ViewDataBinding that only holds view references. Its constructor passes the binding
 * component, the root and the local field count to ViewDataBinding and stores each other argument
 * in the public final field of the same name. It adds no binding logic of its own: mViewModel
 * stays null until something assigns it, and callers reach the views directly through the fields.
 */
package com.ixrotix.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.course.viewmodel.EditUSerInfoViewModel;

/**
 * Base for the edit-user-info layout. It keeps the header image, the six clickable rows and the
 * six texts that show birthday, city, nickname, education, gender and signature. mViewModel is
 * assigned through the subclass's setViewModel.
 */
public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ConstraintLayout birthdayLayout;
    @NonNull
    public final ConstraintLayout cityLayout;
    @NonNull
    public final ConstraintLayout educationLayout;
    @NonNull
    public final ConstraintLayout nicknameLayout;
    @NonNull
    public final ConstraintLayout genderLayout;
    @NonNull
    public final ConstraintLayout signatureLayout;
    @NonNull
    public final ImageView headerView;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sig;
    @NonNull
    public final TextView sixthText;
    /**
     * Bindable, so notifyPropertyChanged(15), the "viewModel" id, reports a replacement to
     * observers.
     */
    @Bindable
    public EditUSerInfoViewModel mViewModel;

    /**
     * The views are matched by position, so a caller must pass them in exactly this order; because
     * several arguments share a type, swapping two TextViews would bind the wrong rows without any
     * error.
     */
    public ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, ConstraintLayout birthdayLayout, ConstraintLayout cityLayout, ConstraintLayout educationLayout, ConstraintLayout nicknameLayout, ConstraintLayout genderLayout, ConstraintLayout signatureLayout, ImageView headerView, TextView thirdText, TextView fourthText, TextView fifthText, TextView sig, TextView sixthText) {
        // The @NonNull marks are not checked here, and each argument is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.birthdayLayout = birthdayLayout;
        this.cityLayout = cityLayout;
        this.educationLayout = educationLayout;
        this.nicknameLayout = nicknameLayout;
        this.genderLayout = genderLayout;
        this.signatureLayout = signatureLayout;
        this.headerView = headerView;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sig = sig;
        this.sixthText = sixthText;
    }
}
