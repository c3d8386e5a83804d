/*
 * Declares the view fields and the bindable slot mH of the feedback page, and leaves how it is
 * applied to the subclass through setH. The constructor takes the observable-slot count and the
 * five views the subclass has already found, and only stores them. Its parameter order (contact
 * before questionDesc, then rv, rvPhoto, submitFeedback) differs from the field order, so a caller
 * has to pass the views in parameter order.
 */
package com.selvabex.hly.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.hly.feedback.HLYFeedbackViewModel;

/**
 * Base binding for the feedback page (m_feedback). It holds the view references and the
 * HLYFeedbackViewModel variable h.
 */
public abstract class MFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText questionDesc;
    @NonNull
    public final EditText contact;
    @NonNull
    public final TextView submitFeedback;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final RecyclerView rvPhoto;
    /**
     * Null until a view model is assigned.
     */
    @Bindable
    public HLYFeedbackViewModel mH;

    public MFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText contact
        , EditText questionDesc
        , RecyclerView rv
        , RecyclerView rvPhoto
        , TextView submitFeedback
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contact = contact;
        this.questionDesc = questionDesc;
        this.rv = rv;
        this.rvPhoto = rvPhoto;
        this.submitFeedback = submitFeedback;
    }

    public abstract void setH(HLYFeedbackViewModel h);
}
